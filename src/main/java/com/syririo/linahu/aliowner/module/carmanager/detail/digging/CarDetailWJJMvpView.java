/*
 * Callbacks a presenter uses to drive the WJJ vehicle-detail screen. They cover whole-page states
 * such as content, error, no network and broken, page and dialog progress, and delivery of
 * vehicle, payment and monitor data. They also report the outcomes of modify and delete, and
 * addSubscription hands request disposables back to the screen.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.digging;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface CarDetailWJJMvpView extends BaseView {
    void showError();

    void showCarDetail(VehicleDigging vehicleBean);

    void showPayInfo(WeChatPay weChatPay);

    void addSubscription(Disposable d);

    void showUpdateResult(String message);


    void showNoNetwork();

    void showProgress();

    void showMonitors(List<MonitorInfo> monitorInfos);

    void hideProgress();

    void showProgressDialog();

    void onModifySuccess();

    void showContent();

    void showBrokenState();

    void onDeleteSuccess();
    void onDeleteError();
}

package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleTower;
import com.syririo.linahu.aliowner.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Callbacks the presenter drives; two progress styles exist, showProgress for the whole page and
 * showProgressDialog for single actions, and hideProgress closes the dialog.
 */
interface CarDetailTDMvpView extends BaseView {
    void showError();

    void showCarDetail(VehicleTower vehicleBean);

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

    void onDeleteSuccess();
    void onDeleteError();

    void onCarDeleted();
}

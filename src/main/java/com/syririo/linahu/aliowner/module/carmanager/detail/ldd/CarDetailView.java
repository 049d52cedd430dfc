/*
 * Callbacks the presenter drives: full-screen states (loading, content, load error and no
 * network), a short progress indicator that hideLoading ends, and delivery of car details, payment
 * info, the QR URL and monitors. It also has outcome signals for update, delete and recheck, and
 * addDisposable receives each subscription so the view can cancel it.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
import com.syririo.linahu.aliowner.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface CarDetailView extends BaseView {
    void showLoading();

    void showContent();

    void showCarDetail(VehicleCrawlerCrane carDetail);

    void showLoadError();

    void showPayInfo(WeChatPay payInfo);

    void addDisposable(Disposable disposable);

    void hideLoading();

    void showProgress();

    void showQRCode(String url);

    void onUpdateSuccess();

    void onDeleteSuccess();

    void onRecheckSuccess();

    void onRecheckError();

    void showNoNetwork();

    void showMonitors(List<MonitorInfo> monitorInfoList);
}

/*
 * Lists the view callbacks that CarDetailQCDPresenterImpl drives. They cover loading and progress
 * states, the content and error states, the delivered data (truck detail, pay info, QR string,
 * monitor list), and the outcomes of update, delete and status requests. bindDisposable receives
 * each request's observer.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleTruck;
import com.syririo.linahu.aliowner.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface CarDetailQCDMvpView extends BaseView {
  void showLoadFailed();

  void showCarDetail(VehicleTruck vehicleTruck);

  void showPayInfo(WeChatPay weChatPay);

  void bindDisposable(Disposable disposable);

    void showQrCode(String qrCode);

    void showNoNetwork();

    void showLoading();

    void showMonitors(List<MonitorInfo> data);

    void hideLoading();

    void showProgress();

    void onUpdateSuccess();

    void showContent();

    void onDeleteSuccess();

    void onStatusUpdated();

    void onStatusUpdateFailed();
}

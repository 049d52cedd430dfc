package com.syririo.linahu.aliowner.module.carmanager.opencar;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleDetail;

import io.reactivex.disposables.Disposable;

/**
 * Calls the open-car presenter makes: status views, the loading dialog and the vehicle detail.
 */
interface OpenCarContractView extends BaseView {

    void showLoading();

    void hideLoading();

    void showLoadingDialog();

    void refreshDetail();

    void showContentView();

    void showVehicleDetail(VehicleDetail detail);

    void showErrorView();

    /**
     * Running requests are handed over so the screen can dispose of them when it closes.
     */
    void addDisposable(Disposable disposable);

    void showEmptyView();
}

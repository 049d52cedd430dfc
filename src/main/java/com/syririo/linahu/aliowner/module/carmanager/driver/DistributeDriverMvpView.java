/*
 * Callbacks the driver presenter uses to update the screen. They cover the full-page loading,
 * error and no-network states, a blocking progress dialog for assignment, delivery of the driver
 * list, the assignment result, and handing over disposables for the view to release.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface DistributeDriverMvpView extends BaseView {
    void showError();

    void addDisposable(Disposable disposable);

    void showDrivers(List<DriverWithDistribute> drivers);

    void showNoNetwork();

    void showLoading();

    void hideProgress();

    void showProgressDialog();

    void onAssignSuccess();
}

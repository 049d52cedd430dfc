package com.syririo.linahu.aliowner.module.carmanager.driver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;

import e.a.m.b_2;

import java.util.List;

/**
 * Callbacks the driver presenter uses; addDisposable ties requests to the view's lifetime.
 */
interface DistributeDriverMvpView extends BaseView {
    void showError();

    void addDisposable(b_2 disposable);

    void showDrivers(List<DriverWithDistribute> drivers);

    void showEmpty();

    void showLoading();

    void hideProgress();

    void showProgressDialog();

    void onAssignSuccess();
}

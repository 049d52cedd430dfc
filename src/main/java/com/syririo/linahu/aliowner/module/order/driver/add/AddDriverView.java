/*
 * Callbacks AddDriverPresenterImpl reports through: status-page states while loading the list, a
 * blocking dialog around submitting, closing the page, and registering subscriptions for later
 * disposal.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithAdd;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Callbacks the presenter drives for loading, list, no-network and error states.
 */
interface AddDriverView extends BaseView {
    void showLoading();
    void finishPage();
    void showError();
    void addDisposable(Disposable disposable);
    void showDrivers(List<DriverWithAdd> drivers);
    void showNoNetwork();
    void hideLoadingDialog();
    void showLoadingDialog();
}

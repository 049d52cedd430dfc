package com.syririo.linahu.aliowner.module.driver.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the driver-list presenter makes: status view, paging, the progress dialog and the loaded
 * drivers.
 */
interface DriverListViewContract extends BaseView {

    /**
     * Returns this contract typed as its plain BaseView.
     */
    BaseView toBaseView();

    void finishRefreshing();

    void refreshData();

    void showNoNetwork();

    void showLoading();

    void hideProgress();

    void showProgress();

    void showDrivers(List<DriverWithManager> list);

    /**
     * Receives the subscription of each request the presenter starts.
     */
    void addDisposable(Disposable d);

    void showError();

    /**
     * Receives the page count the server reported for the current list.
     */
    void setTotalPage(int totalPage);
}

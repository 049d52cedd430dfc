/*
 * Callbacks the presenter uses to drive the driver list screen: list data, page count, end of
 * refresh, loading, error and no-network states, plus handing over request disposables.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.LeaveDriver;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface AddDriverMvpView extends BaseView {
    void finishRefresh();
    void showDrivers(List<LeaveDriver> drivers);
    void showNoNetwork();
    void addDisposable(Disposable d);
    void showError();
    void showLoading();
    void setTotalPage(int totalPage);
}

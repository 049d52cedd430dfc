/*
 * Screen operations the driver-order presenter calls: list states (loading, empty, load-failed),
 * the total page count, the progress dialog, toasts and result display, list reload and refresh
 * requests, and addDisposable for keeping each request subscription.
 */
package com.syririo.linahu.aliowner.module.order.search.driver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OrderSearchWithDriverViewContract extends BaseView {
    void showLoadFailed();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showOrders(List<OrderWithDriver> orders);

    void showEmpty();

    void showLoading();

    void showProgressDialog();

    void hideProgressDialog();

    void showEnablingDevice();

    void refreshList();

    void showErrorToast();

    void reloadOrders();

    void showResult(String msg);

}

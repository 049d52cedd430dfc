/*
 * Lists the calls the presenter makes back into the order screen: loading and error states, page
 * results, the total page count for paging, and subscriptions to dispose.
 */
package com.syririo.linahu.aliowner.module.ally.order;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface AllyOrderViewContract extends BaseView {

    void showLoading();

    void finishRefreshing();

    void showOrders(List<Order> list);

    void addDisposable(Disposable disposable);

    void showError();

    void showNetworkError();

    void setTotalPage(int totalPage);
}

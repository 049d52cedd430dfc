/*
 * Declares the callbacks that the search presenter drives on the screen: the loading, error and
 * no-network states, result lists with their total page count, and registering subscriptions for
 * later disposal.
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface AllyOrderSearchMvpView extends BaseView {


    void showLoading();

    void finishRefresh();

    void showOrders(List<Order> orders);


    void addDisposable(Disposable disposable);

    void showError();

    void showNoNetwork();

    void setTotalPage(int totalPage);
}

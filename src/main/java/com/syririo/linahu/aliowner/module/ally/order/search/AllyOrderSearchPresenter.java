/*
 * Declares the one search request, which takes a loading flag, the paging values, an order type
 * and the order number to match.
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface AllyOrderSearchPresenter extends BasePresenter<AllyOrderSearchMvpView> {
    void requestOrders(boolean showLoading, int page, int pageSize, int orderType, String orderNumber);
}

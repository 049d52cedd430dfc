/*
 * Declares the one request the order screen makes: a page of orders filtered by order type.
 */
package com.syririo.linahu.aliowner.module.ally.order;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface AllyOrderPresenter extends BasePresenter<AllyOrderViewContract> {
    void requestOrders(boolean showProgress, int pageNum, int pageSize, int orderType);
}

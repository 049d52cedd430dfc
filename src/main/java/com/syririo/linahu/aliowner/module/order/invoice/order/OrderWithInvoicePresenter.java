/*
 * Presenter contract adding one call that requests a page of orders, optionally showing a loading
 * state first.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface OrderWithInvoicePresenter extends BasePresenter<OrderWithInvoiceListView> {
    void loadOrders(boolean isShowLoading,int page,int pageSize);
}

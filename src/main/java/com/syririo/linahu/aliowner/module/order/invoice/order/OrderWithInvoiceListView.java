/*
 * Callbacks the presenter uses to drive the order list screen: delivering orders and the page
 * count, switching status pages, ending refresh, and registering request subscriptions for later
 * disposal.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface OrderWithInvoiceListView extends BaseView{
    void showOrders(List<OrderWithInvoice> list);
    void showLoading();
    void showNoNetwork();
    void showError();
    void finishRefresh();
    void addDisposable(Disposable disposable);
    void setTotalPage(int totalPage);
}

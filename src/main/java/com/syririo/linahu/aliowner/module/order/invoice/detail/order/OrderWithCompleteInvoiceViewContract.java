/*
 * Callbacks the presenter drives on the order-list screen: delivering the list and page count, the
 * loading, error and no-network states, ending refresh indicators, and registering requests for
 * disposal.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail.order;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithInvoice;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OrderWithCompleteInvoiceViewContract extends BaseView {
    void showInvoices(List<OrderWithInvoice> invoices);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int page);

    void finishRefresh();

    void showNoNetwork();

    void showLoading();
}

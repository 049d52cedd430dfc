/*
 * Presenter contract for the detail screen: once a view is attached, loadInvoice fetches one
 * invoice by its id.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface InvoiceDetailPresenter extends BasePresenter<InvoiceDetailMvpView> {
    void loadInvoice(long invoiceId);
}

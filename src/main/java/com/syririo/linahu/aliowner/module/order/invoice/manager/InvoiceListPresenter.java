/*
 * Contract for loading one page of invoices, optionally filtered by state, into an
 * InvoiceListView.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface InvoiceListPresenter extends BasePresenter<InvoiceListView> {

    void requestInvoices(boolean showMainLoading, boolean showAllloading, int loadMode, int page, int pageSize, int filterType);

}

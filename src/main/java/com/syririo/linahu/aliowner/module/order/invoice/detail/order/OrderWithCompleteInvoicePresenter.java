/*
 * Presenter contract for that list: loadInvoices fetches one page of orders linked to invoiceId.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail.order;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface OrderWithCompleteInvoicePresenter extends BasePresenter<OrderWithCompleteInvoiceViewContract> {
    void loadInvoices(boolean showLoading, int page, int pageSize, long invoiceId);
}

/*
 * Callbacks the invoice presenter drives. In InvoiceManagerView the methods without Tab use the
 * page-wide status view and the Tab ones the tab status view, beside the paging, list, tax and
 * subscription hooks.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Invoice;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface InvoiceListView extends BaseView {

    void showError();

    void addDisposable(Disposable subscribe);

    void setTotalPage(int totalPage);

    void showTotalTaxMoney(double money);

    void showInvoices(List<Invoice> invoices);

    void finishRefreshing();

    void showLoading();

    void showNoNetwork();

    void showTabError();

    void showTabLoading();

    void showTabNoNetwork();

}

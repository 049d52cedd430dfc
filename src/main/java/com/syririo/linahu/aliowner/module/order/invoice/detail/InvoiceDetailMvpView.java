/*
 * Declares the callbacks the presenter drives: the screen states (loading, content, error,
 * no-network), rendering of a fetched invoice, and a hook for keeping subscriptions so they can be
 * disposed.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Invoice;

import io.reactivex.disposables.Disposable;

public interface InvoiceDetailMvpView extends BaseView {
    void addDisposable(Disposable d);
    void showError();
    void showContent();
    void showNoNetwork();
    void showLoading();
    void showInvoice(Invoice invoice);
}

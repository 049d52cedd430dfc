/*
 * Supplies the invoice detail screen's view and presenter to the base activity, which calls these
 * two factory methods.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailMvpView, InvoiceDetailPresenter>{


    @Override
    protected BaseActivityView<InvoiceDetailMvpView> createView() {

        // The view gets whatever getPresenter returns and later calls loadInvoice on it, both for
        // the first load and for retries.
        return new InvoiceDetailView(this,getPresenter());
    }

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenterImpl();
    }
}

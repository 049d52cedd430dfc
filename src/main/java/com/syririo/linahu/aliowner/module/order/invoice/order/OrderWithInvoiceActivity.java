/*
 * Wires the invoice-order screen together: createView builds an OrderWithInvoiceView around the
 * presenter from getPresenter, and createPresenter supplies an OrderWithInvoicePresenterImpl to
 * the base activity.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class OrderWithInvoiceActivity extends BaseActivity<
        OrderWithInvoiceListView, OrderWithInvoicePresenter>{
    @Override
    protected BaseActivityView<OrderWithInvoiceListView> createView() {
        return new OrderWithInvoiceView(this,getPresenter());
    }

    @Override
    protected OrderWithInvoicePresenter createPresenter() {
        return new OrderWithInvoicePresenterImpl();
    }
}

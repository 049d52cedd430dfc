/*
 * Plugs the order list for one completed invoice into the base activity, whose createPresenter and
 * createView hooks build the presenter and a view that receives what getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail.order;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class OrderWithCompleteInvoiceActivity extends BaseActivity<OrderWithCompleteInvoiceViewContract, OrderWithCompleteInvoicePresenter> {


    @Override
    protected BaseActivityView<OrderWithCompleteInvoiceViewContract> createView() {
        return new OrderWithCompleteInvoiceView(this, getPresenter());
    }

    @Override
    protected OrderWithCompleteInvoicePresenter createPresenter() {
        return new OrderWithCompleteInvoicePresenterImpl();
    }

}

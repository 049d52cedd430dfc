/*
 * Hooks the invoice-request screen into the base activity: createPresenter supplies the
 * implementation and createView builds the view around what getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MakeInvoiceActivity extends BaseActivity<MakeInvoiceViewContract, MakeInvoicePresenter> {


    @Override
    protected BaseActivityView<MakeInvoiceViewContract> createView() {
        return new MakeInvoiceView(this,getPresenter());
    }

    @Override
    protected MakeInvoicePresenter createPresenter() {
        return new MakeInvoicePresenterImpl();
    }
}

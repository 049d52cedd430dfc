/*
 * Activity shell for the payment-date change screen; the base class builds its view and presenter
 * through the two factory methods below.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for changing payment dates; pairs ModifyPaymentDateView with a new
 * ModifyPaymentDatePresenter2.
 */
public class ModifyPaymentDateActivity extends BaseActivity<ModifyPaymentDateContractView, ModifyPaymentDatePresenter> {

    @Override
    protected BaseActivityView<ModifyPaymentDateContractView> createView() {
        return new ModifyPaymentDateView(this, getPresenter());
    }

    @Override
    protected ModifyPaymentDatePresenter createPresenter() {
        // Returns a new ModifyPaymentDatePresenter2 instance on each call.
        return new ModifyPaymentDatePresenter2();
    }
}

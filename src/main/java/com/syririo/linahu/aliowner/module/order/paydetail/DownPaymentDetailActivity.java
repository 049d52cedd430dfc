/*
 * Screen showing an order's installment payment details; it wires DownPaymentDetailView as the
 * view and a new DownPaymentDetailPresenterImpl as the presenter through the BaseActivity factory
 * methods.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class DownPaymentDetailActivity extends BaseActivity<DownPaymentDetailContractView,DownPaymentDetailPresenter> {



    @Override
    protected BaseActivityView<DownPaymentDetailContractView> createView() {
        return new DownPaymentDetailView(this,getPresenter());
    }

    @Override
    protected DownPaymentDetailPresenter createPresenter() {
        return new DownPaymentDetailPresenterImpl();
    }
}

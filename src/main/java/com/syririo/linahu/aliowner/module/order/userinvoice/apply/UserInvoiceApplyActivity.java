/*
 * Hosts the user invoice application screen by giving BaseActivity its view and presenter: the
 * view gets whichever presenter getPresenter returns, and each createPresenter call makes a new
 * UserInvoiceApplyPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 用户开票申请界面
 */
public class UserInvoiceApplyActivity extends BaseActivity<UserInvoiceApplyViewContract, UserInvoiceApplyPresenter> {
    @Override
    protected BaseActivityView<UserInvoiceApplyViewContract> createView() {
        return new UserInvoiceApplyView(this, getPresenter());
    }

    @Override
    protected UserInvoiceApplyPresenter createPresenter() {
        return new UserInvoiceApplyPresenterImpl();
    }


}

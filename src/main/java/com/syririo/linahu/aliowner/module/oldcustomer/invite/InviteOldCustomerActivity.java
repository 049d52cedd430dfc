package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for inviting old customers from the phone's contacts; it only wires the view and presenter
 * together.
 */
public class InviteOldCustomerActivity extends BaseActivity<InviteOldCustomerContractView, InviteOldCustomerPresenter> {
    @Override
    protected BaseActivityView<InviteOldCustomerContractView> createView() {
        // The view takes the presenter that the base class created.
        return new InviteOldCustomerView(this, getPresenter());
    }

    @Override
    protected InviteOldCustomerPresenter createPresenter() {
        // Each screen gets its own presenter.
        return new InviteOldCustomerPresenterImpl();
    }
}

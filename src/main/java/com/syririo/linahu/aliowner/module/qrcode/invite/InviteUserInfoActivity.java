/*
 * Screen that shows an invited user's details and offers to invite them; it pairs an
 * InviteUserInfoView with an InviteUserInfoPresenterImpl and hands the presenter to the view.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class InviteUserInfoActivity extends BaseActivity<InviteUserInfoContract, InviteUserInfoPresenter> {
    @Override
    protected BaseActivityView<InviteUserInfoContract> createView() {
        return new InviteUserInfoView(this, getPresenter());
    }

    @Override
    protected InviteUserInfoPresenter createPresenter() {
        return new InviteUserInfoPresenterImpl();
    }
}

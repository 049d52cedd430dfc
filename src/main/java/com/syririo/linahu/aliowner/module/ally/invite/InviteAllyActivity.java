package com.syririo.linahu.aliowner.module.ally.invite;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for inviting allies from the phone's contacts; it only wires the view and presenter
 * together.
 */
public class InviteAllyActivity extends BaseActivity<InviteAllyContractView, InviteAllyPresenter> {
    @Override
    protected BaseActivityView<InviteAllyContractView> createView() {
        return new InviteAllyView(this, getPresenter());
    }

    @Override
    protected InviteAllyPresenter createPresenter() {
        // A new presenter on each call; the view made in createView() sends its loads and invites
        // to getPresenter().
        return new InviteAllyPresenterImpl();
    }
}

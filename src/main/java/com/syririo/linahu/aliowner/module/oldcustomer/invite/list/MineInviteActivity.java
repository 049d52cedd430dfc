/*
 * Activity that wires MineInviteView as the view and InviteListPresenterImpl as the presenter,
 * passing the presenter into the view's constructor.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MineInviteActivity extends BaseActivity<InviteListView, InviteListPresenter> {


    @Override
    protected BaseActivityView<InviteListView> createView() {
        return new MineInviteView(this, getPresenter());
    }

    @Override
    protected InviteListPresenter createPresenter() {
        return new InviteListPresenterImpl();
    }
}

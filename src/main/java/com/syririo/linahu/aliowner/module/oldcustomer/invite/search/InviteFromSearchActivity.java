/*
 * Screen for finding a customer by mobile number and sending an invitation. The activity only
 * pairs an InviteFromSearchView delegate with a new InviteFromSearchPresenterImpl and passes the
 * presenter in so the view's click handlers can call it.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class InviteFromSearchActivity extends BaseActivity<InviteFromSearchUi, InviteFromSearchPresenter> {

    @Override
    protected BaseActivityView<InviteFromSearchUi> createViewDelegate() {
        return new InviteFromSearchView(this, getPresenter());
    }

    @Override
    protected InviteFromSearchPresenter createPresenter() {
        return new InviteFromSearchPresenterImpl();
    }
}

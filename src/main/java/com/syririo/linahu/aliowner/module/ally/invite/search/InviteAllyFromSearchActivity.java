/*
 * Wires the invite-by-mobile search screen by supplying a new InviteSearchPresenterImpl and an
 * InviteAllyFromSearchView built around this activity and the presenter returned by getPresenter.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class InviteAllyFromSearchActivity extends BaseActivity<InviteSearchView,InviteSearchPresenter>{

    @Override
    protected BaseActivityView<InviteSearchView> createView() {
        return new InviteAllyFromSearchView(this,getPresenter());
    }

    @Override
    protected InviteSearchPresenter createPresenter() {
        return new InviteSearchPresenterImpl();
    }
}

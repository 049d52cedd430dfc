/*
 * Wires the list screen's MVP pair: the activity creates a BreakFaithUserPresenterImpl and hands
 * it to a new BreakFaithUserView, which drives every load through that presenter.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class BreakFaithUserActivity extends BaseActivity<BreakFaithUserListView,BreakFaithUserPresenter> {

    @Override
    protected BaseActivityView<BreakFaithUserListView> createView() {
        return new BreakFaithUserView(this,getPresenter());
    }

    @Override
    protected BreakFaithUserPresenter createPresenter() {
        return new BreakFaithUserPresenterImpl();
    }
}

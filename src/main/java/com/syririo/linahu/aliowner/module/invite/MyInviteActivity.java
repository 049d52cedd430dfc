/*
 * Wires the invite screen together: the base activity gets a MyInviteView built around
 * getPresenter() and a new MyInvitePresenterImpl, so the presenter must exist before the view is
 * built.
 */
package com.syririo.linahu.aliowner.module.invite;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MyInviteActivity extends BaseActivity<MyInviteViewContract, MyInvitePresenter> {
    @Override
    protected BaseActivityView<MyInviteViewContract> createView() {
        return new MyInviteView(this, getPresenter());
    }

    @Override
    protected MyInvitePresenter createPresenter() {
        return new MyInvitePresenterImpl();
    }
}

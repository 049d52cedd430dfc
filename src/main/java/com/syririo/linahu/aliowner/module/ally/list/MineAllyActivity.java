/*
 * Hosts the ally list screen by supplying a new MineAllyPresenterImpl and a MineAllyView built
 * around this activity and the presenter from getPresenter.
 */
package com.syririo.linahu.aliowner.module.ally.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MineAllyActivity extends BaseActivity<MineAllyListView, MineAllyPresenter> {

    @Override
    protected BaseActivityView<MineAllyListView> createView() {
        return new MineAllyView(this, getPresenter());
    }

    @Override
    protected MineAllyPresenter createPresenter() {
        return new MineAllyPresenterImpl();
    }
}

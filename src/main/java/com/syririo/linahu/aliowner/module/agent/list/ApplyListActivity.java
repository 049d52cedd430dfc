/*
 * Wires the apply-list screen together: the base activity asks for a presenter and a view, and the
 * view is built with getPresenter() so its gestures can issue list requests.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ApplyListActivity extends BaseActivity<ApplyListViewContract, ApplyListPresenter> {
    @Override
    protected BaseActivityView<ApplyListViewContract> createView() {
        return new ApplyListView(this, getPresenter());
    }

    @Override
    protected ApplyListPresenter createPresenter() {
        return new ApplyListPresenterImpl();
    }
}

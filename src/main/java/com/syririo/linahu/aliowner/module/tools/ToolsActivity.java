/*
 * Sets up the tools screen through BaseActivity's factory methods: a ToolsView built with this
 * activity and its presenter, and a new ToolsPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.tools;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ToolsActivity extends BaseActivity<ToolsViewContract, ToolsPresenter> {
    @Override
    protected BaseActivityView<ToolsViewContract> createView() {
        return new ToolsView(this, getPresenter());
    }

    @Override
    protected ToolsPresenter createPresenter() {
        return new ToolsPresenterImpl();
    }
}

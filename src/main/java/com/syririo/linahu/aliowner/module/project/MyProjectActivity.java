package com.syririo.linahu.aliowner.module.project;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the projects the user posted and those the user undertook; it only wires the
 * view and presenter together.
 */
public class MyProjectActivity extends BaseActivity<MyProjectContractView, MyProjectPresenter> {
    @Override
    protected BaseActivityView<MyProjectContractView> createView() {
        // The view gets the presenter directly and calls it for paging and deletes.
        return new MyProjectView(this, getPresenter());
    }

    @Override
    protected MyProjectPresenter createPresenter() {
        return new MyProjectPresenterImpl();
    }
}

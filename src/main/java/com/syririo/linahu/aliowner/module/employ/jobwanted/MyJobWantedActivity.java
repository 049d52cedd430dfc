package com.syririo.linahu.aliowner.module.employ.jobwanted;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the user's own job-wanted posts; it only wires the view and presenter together.
 */
public class MyJobWantedActivity extends BaseActivity<JobWantedListView, MyJobWantedPresenter> {
    /**
     * The view takes its presenter from getPresenter, so the presenter must exist before
     * createView is called.
     */
    @Override
    protected BaseActivityView<JobWantedListView> createView() {
        return new MyJobWantedView(this, getPresenter());
    }

    @Override
    protected MyJobWantedPresenter createPresenter() {
        return new MyJobWantedPresenterImpl();
    }
}

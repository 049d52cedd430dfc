package com.syririo.linahu.aliowner.module.employ.home;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * The talent market: everyone's job ads and job-wanted posts; it only wires the view and
 * presenter together.
 */
public class JobCentreActivity extends BaseActivity<JobCentreContractView, JobCentrePresenter> {
    /**
     * The view takes its presenter from getPresenter, so the presenter must exist before
     * createView is called.
     */
    @Override
    protected BaseActivityView<JobCentreContractView> createView() {
        return new JobCentreView(this, getPresenter());
    }

    @Override
    protected JobCentrePresenter createPresenter() {
        return new JobCentrePresenterImpl();
    }
}

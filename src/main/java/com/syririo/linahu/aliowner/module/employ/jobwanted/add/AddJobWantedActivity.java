/*
 * Hosts the publish or edit job-wanted screen, pairing AddJobWantedView with a new
 * AddJobWantedPresenterImpl through BaseActivity's two factory hooks.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.add;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AddJobWantedActivity extends BaseActivity<AddJobWantedMvpView, AddJobWantedPresenter> {
    @Override
    protected BaseActivityView<AddJobWantedMvpView> createView() {
        return new AddJobWantedView(this, getPresenter());
    }

    @Override
    protected AddJobWantedPresenter createPresenter() {
        return new AddJobWantedPresenterImpl();
    }
}

package com.syririo.linahu.aliowner.module.leave.driver;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * A driver's leave screen: own leave requests and a new request; it only wires the view and
 * presenter together.
 */
public class LeaveManagerDriverActivity extends BaseActivity<LeaveDriverContractView, LeaveDriverPresenter> {
    @Override
    protected BaseActivityView<LeaveDriverContractView> createView() {
        return new LeaveManagerDriverView(this, getPresenter());
    }

    @Override
    protected LeaveDriverPresenter createPresenter() {
        // Each activity gets a new presenter; LeaveDriverPresenterImpl keeps no state except the
        // view.
        return new LeaveDriverPresenterImpl();
    }
}

/*
 * Supplies BaseActivity with its two MVP halves: a LeaveRecordView built from this activity and
 * the presenter returned by getPresenter, and a LeaveRecordPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class LeaveRecordActivity extends BaseActivity<LeaveRecordContract, LeaveRecordPresenter> {
    @Override
    protected BaseActivityView<LeaveRecordContract> createView() {
        return new LeaveRecordView(this, getPresenter());
    }

    @Override
    protected LeaveRecordPresenter createPresenter() {
        return new LeaveRecordPresenterImpl();
    }
}

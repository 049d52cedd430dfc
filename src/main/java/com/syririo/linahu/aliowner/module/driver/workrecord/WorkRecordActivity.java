/*
 * Work record screen for one driver. The activity only pairs a WorkRecordView with a new
 * WorkRecordPresenterImpl and hands that presenter to the view.
 */
package com.syririo.linahu.aliowner.module.driver.workrecord;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class WorkRecordActivity extends BaseActivity<WorkRecordViewContract,WorkRecordPresenter> {
    @Override
    protected BaseActivityView<WorkRecordViewContract> createView() {
        return new WorkRecordView(this, getPresenter());
    }

    @Override
    protected WorkRecordPresenter createPresenter() {
        return new WorkRecordPresenterImpl();
    }

}

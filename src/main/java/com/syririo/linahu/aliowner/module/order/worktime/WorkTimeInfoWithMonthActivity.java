/*
 * Activity for the monthly work-time screen: createPresenter builds a new
 * WorkTimeInfoWithMonthPresenterImpl, and createView builds a WorkTimeInfoWithMonthView around the
 * presenter that getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class WorkTimeInfoWithMonthActivity extends BaseActivity<WorkTimeInfoWithMonthContractView,WorkTimeInfoWithMonthPresenter> {
    @Override
    protected BaseActivityView<WorkTimeInfoWithMonthContractView> createView() {
        return new WorkTimeInfoWithMonthView(this,getPresenter());
    }

    @Override
    protected WorkTimeInfoWithMonthPresenter createPresenter() {
        return new WorkTimeInfoWithMonthPresenterImpl();
    }
}

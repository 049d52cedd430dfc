/*
 * Wires the overtime record screen: createView builds an OverTimeRecordView around the presenter
 * returned by getPresenter(), and createPresenter supplies an OverTimePresenterImpl.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class OverTimeRecordActivity extends BaseActivity<OverTimeView, OverTimePresenter> {
    @Override
    protected BaseActivityView<OverTimeView> createView() {
        return new OverTimeRecordView(this, getPresenter());
    }

    @Override
    protected OverTimePresenter createPresenter() {
        return new OverTimePresenterImpl();
    }
}

/*
 * Activity that pairs the driver-change screen view with its presenter; createView passes
 * getPresenter() into the view, so it relies on the base class having created the presenter first.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ChangeDriverWithOrderActivity extends BaseActivity<ChangeDriverView, ChangeDriverPresenter> {
    @Override
    protected BaseActivityView<ChangeDriverView> createView() {
        return new ChangeDriverWithOrderView(this,getPresenter());
    }

    @Override
    protected ChangeDriverPresenter createPresenter() {
        return new ChangeDriverPresenterImpl();
    }


}

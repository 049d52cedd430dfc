/*
 * Hosts the employment list screen by pairing a MyEmploymentView, built with the presenter from
 * getPresenter(), with a new MyEmploymentPresenterImpl returned from createPresenter.
 */
package com.syririo.linahu.aliowner.module.employ.employ;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MyEmploymentActivity extends BaseActivity<EmploymentListView, MyEmploymentPresenter> {
    @Override
    protected BaseActivityView<EmploymentListView> createView() {
        return new MyEmploymentView(this, getPresenter());
    }

    @Override
    protected MyEmploymentPresenter createPresenter() {
        return new MyEmploymentPresenterImpl();
    }
}

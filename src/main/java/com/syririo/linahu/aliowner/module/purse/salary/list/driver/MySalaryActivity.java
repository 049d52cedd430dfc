/*
 * Builds the salary screen from a MySalaryView and a fresh MySalaryPresenterImpl; createView
 * passes getPresenter() to the view, so the presenter from createPresenter must already exist when
 * the view is built.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MySalaryActivity extends BaseActivity<MySalaryContractView, MySalaryPresenter> {
    @Override
    protected BaseActivityView<MySalaryContractView> createView() {
        return new MySalaryView(this, getPresenter());
    }

    /**
     * 创建对应的Presenter
     */
    @Override
    protected MySalaryPresenter createPresenter() {
        return new MySalaryPresenterImpl();
    }
}

package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Builds the salary list screen by supplying BaseActivity's two hooks: createView returns a
 * SalaryListView that gets the activity and getPresenter(), and createPresenter returns a
 * DefaultSalaryListPresenter.
 */
public class SalaryListActivity extends BaseActivity<SalaryListContractView,SalaryListContractPresenter>{
    @Override
    protected BaseActivityView<SalaryListContractView> createView() {
        return new SalaryListView(this,getPresenter());
    }

    @Override
    protected SalaryListContractPresenter createPresenter() {
        return new DefaultSalaryListPresenter();
    }


}

/*
 * Screen listing the user's old customers. The activity only pairs a MineOldCustomerView delegate
 * with a new MineOldCustomerPresenterImpl and passes the presenter into the view.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MineOldCustomerActivity extends BaseActivity<MineOldCustomerUi, MineOldCustomerPresenter> {

    @Override
    protected BaseActivityView<MineOldCustomerUi> createViewDelegate() {
        return new MineOldCustomerView(this, getPresenter());
    }

    @Override
    protected MineOldCustomerPresenter createPresenter() {
        return new MineOldCustomerPresenterImpl();
    }
}

/*
 * Wires up the driver list screen. The activity builds a DriverListPresenterImpl as its presenter
 * and a DriverListView that is given this activity and the presenter returned by getPresenter.
 */
package com.syririo.linahu.aliowner.module.driver.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class DriverListActivity extends BaseActivity<DriverListViewContract,DriverListPresenter> {

    @Override
    protected BaseActivityView<DriverListViewContract> createView() {
        return new DriverListView(this,getPresenter());
    }

    @Override
    protected DriverListPresenter createPresenter() {
        return new DriverListPresenterImpl();
    }
}

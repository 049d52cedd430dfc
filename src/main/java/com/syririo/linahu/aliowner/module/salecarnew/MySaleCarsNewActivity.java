package com.syririo.linahu.aliowner.module.salecarnew;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the cars the user put on sale; it only wires the view and presenter together.
 */
public class MySaleCarsNewActivity extends BaseActivity<MySaleCarsContractView, MySaleCarsPresenter> {
    @Override
    protected BaseActivityView<MySaleCarsContractView> createView() {
        // The view gets getPresenter() and calls it to load pages and delete cars.
        return new MySaleCarsNewView(this, getPresenter());
    }

    @Override
    protected MySaleCarsPresenter createPresenter() {
        return new MySaleCarsPresenterImpl();
    }
}

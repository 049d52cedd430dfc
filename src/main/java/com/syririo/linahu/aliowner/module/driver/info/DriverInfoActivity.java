package com.syririo.linahu.aliowner.module.driver.info;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen showing one driver of the owner, with the renew, dismiss and invite actions; it only
 * wires the view and presenter together.
 */
public class DriverInfoActivity extends BaseActivity<DriverInfoContractView, DriverInfoPresenter> {
    @Override
    protected BaseActivityView<DriverInfoContractView> createView() {
        return new DriverInfoView(this, getPresenter());
    }

    @Override
    protected DriverInfoPresenter createPresenter() {
        // Each activity gets its own presenter, passed to the view by createView.
        return new DriverInfoPresenterImpl();
    }
}

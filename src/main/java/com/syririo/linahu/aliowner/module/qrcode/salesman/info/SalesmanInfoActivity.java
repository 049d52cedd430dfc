/*
 * Screen that shows the salesman bound to the current user. The activity pairs a SalesmanInfoView
 * with a new SalesmanInfoPresenterImpl through the BaseActivity factory methods.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class SalesmanInfoActivity extends BaseActivity<SalesmanInfoViewContract, SalesmanInfoPresenter> {
    @Override
    protected BaseActivityView<SalesmanInfoViewContract> createView() {
        return new SalesmanInfoView(this, getPresenter());
    }

    @Override
    protected SalesmanInfoPresenter createPresenter() {
        return new SalesmanInfoPresenterImpl();
    }
}

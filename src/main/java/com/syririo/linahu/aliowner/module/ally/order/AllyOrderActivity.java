/*
 * Hosts the ally order screen by giving BaseActivity an AllyOrderView and an
 * AllyOrderPresenterImpl, with the view receiving the presenter through getPresenter().
 */
package com.syririo.linahu.aliowner.module.ally.order;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AllyOrderActivity extends BaseActivity<AllyOrderViewContract, AllyOrderPresenter> {

    @Override
    protected BaseActivityView<AllyOrderViewContract> createView() {
        return new AllyOrderView(this, getPresenter());
    }

    @Override
    protected AllyOrderPresenter createPresenter() {
        return new AllyOrderPresenterImpl();
    }

}

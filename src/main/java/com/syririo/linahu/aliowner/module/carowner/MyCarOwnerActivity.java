/*
 * Connects the car-owner screen to the base MVP activity. createView builds MyCarOwnerView around
 * the presenter, and createPresenter supplies MyCarOwnerPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.carowner;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MyCarOwnerActivity extends BaseActivity<MyCarOwnerMvpView, MyCarOwnerPresenter> {

    @Override
    protected BaseActivityView<MyCarOwnerMvpView> createView() {
        return new MyCarOwnerView(this, getPresenter());
    }

    @Override
    protected MyCarOwnerPresenter createPresenter() {
        return new MyCarOwnerPresenterImpl();
    }
}

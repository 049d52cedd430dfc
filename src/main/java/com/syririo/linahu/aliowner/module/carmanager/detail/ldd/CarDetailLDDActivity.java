/*
 * Builds the car detail screen by giving BaseActivity a CarDetailLDDView, made from this activity
 * and its presenter, and a new CarDetailPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CarDetailLDDActivity extends BaseActivity<CarDetailView, CarDetailPresenter> {

    @Override
    protected BaseActivityView<CarDetailView> createView() {
        return new CarDetailLDDView(this, getPresenter());
    }

    @Override
    protected CarDetailPresenter createPresenter() {
        return new CarDetailPresenterImpl();
    }
}

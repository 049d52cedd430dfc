/*
 * Wires the QCD car-detail activity: the base activity gets a CarDetailQCDPresenterImpl from
 * createPresenter and a CarDetailQCDView built from this activity and getPresenter() from
 * createView.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CarDetailQCDActivity extends BaseActivity<CarDetailQCDMvpView, CarDetailQCDPresenter> {
    @Override
    protected BaseActivityView<CarDetailQCDMvpView> createView() {
        return new CarDetailQCDView(this, getPresenter());
    }

    @Override
    protected CarDetailQCDPresenter createPresenter() {
        return new CarDetailQCDPresenterImpl();
    }
}

/*
 * Builds the WJJ vehicle-detail screen for BaseActivity: createView returns a CarDetailWJJView
 * given this activity and its composite disposable, and createPresenter returns a
 * VehicleDiggingPresenter.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.digging;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CarDetailWJJActivity extends BaseActivity<CarDetailWJJMvpView, CarDetailWJJPresenter> {

    @Override
    protected BaseActivityView<CarDetailWJJMvpView> createView() {
        return new CarDetailWJJView(this, getCompositeDisposable());
    }

    @Override
    protected CarDetailWJJPresenter createPresenter() {
       return new VehicleDiggingPresenter();
    }


}

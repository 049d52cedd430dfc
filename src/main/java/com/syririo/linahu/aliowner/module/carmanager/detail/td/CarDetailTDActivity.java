/*
 * Builds the TD vehicle-detail screen for BaseActivity: createView returns a CarDetailTDView given
 * this activity and its composite disposable, and createPresenter returns a new
 * CarDetailTDPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CarDetailTDActivity extends BaseActivity<CarDetailTDMvpView, CarDetailTDPresenter> {

    @Override
    protected BaseActivityView<CarDetailTDMvpView> createView() {
        return new CarDetailTDView(this, getCompositeDisposable());
    }

    @Override
    protected CarDetailTDPresenter createPresenter() {
        return new CarDetailTDPresenterImpl();
    }


}

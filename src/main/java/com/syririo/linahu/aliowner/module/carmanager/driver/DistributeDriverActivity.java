/*
 * Pairs the driver-assignment view with a new DistributeDriverPresenterImpl. The view is
 * constructed with the presenter that getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class DistributeDriverActivity extends BaseActivity<DistributeDriverMvpView, DistributeDriverPresenter> {
  @Override
  protected BaseActivityView<DistributeDriverMvpView> createView() {
    return new DistributeDiverView(this,getPresenter());
  }

  @Override
  protected DistributeDriverPresenter createPresenter() {
    return new DistributeDriverPresenterImpl();
  }
}

/*
 * Hosts the add-driver page: BaseActivity gets an AddDriverPresenterImpl and an
 * AddDriverWithOrderView built with that presenter.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AddDriverWithOrderActivity extends BaseActivity<AddDriverView, AddDriverPresenter> {
  @Override
  protected BaseActivityView<AddDriverView> createView() {
    return new AddDriverWithOrderView(this, getPresenter());
  }
  
  @Override
  protected AddDriverPresenter createPresenter() {
    return new AddDriverPresenterImpl();
  }
}

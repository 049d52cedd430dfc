/*
 * Wires the car-list screen by handing the base activity a CarListPresenterImpl and a CarListView
 * that is built around the presenter returned by getPresenter().
 */
package com.syririo.linahu.aliowner.module.carmanager.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CarListActivity extends BaseActivity<CarListUi, CarListPresenter> {

    @Override
    protected BaseActivityView<CarListUi> createView() {
        return new CarListView(this, getPresenter());
    }

    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenterImpl();
    }
}

/*
 * Builds the order-search screen from an OrderSearchView and a CarOwnerOrderSearchPresenter.
 * createView relies on getPresenter already returning the presenter that createPresenter made.
 */
package com.syririo.linahu.aliowner.module.order.search.carowner;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class OrderSearchActivity extends BaseActivity<CarOwnerOrderSearchView, OrderSearchPresenter> {
    @Override
    protected BaseActivityView<CarOwnerOrderSearchView> createView() {
        return new OrderSearchView(this, getPresenter());
    }

    @Override
    protected OrderSearchPresenter createPresenter() {
        return new CarOwnerOrderSearchPresenter();
    }
}

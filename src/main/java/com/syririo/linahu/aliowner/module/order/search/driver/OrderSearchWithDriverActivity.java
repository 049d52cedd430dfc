/*
 * Hosts the driver order search screen: createView passes getPresenter() into a new
 * OrderSearchWithDriverView, so it relies on createPresenter's OrderSearchWithDriverPresenterImpl
 * already being available.
 */
package com.syririo.linahu.aliowner.module.order.search.driver;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class OrderSearchWithDriverActivity extends BaseActivity<OrderSearchWithDriverViewContract, OrderSearchWithDriverPresenter> {

    @Override
    protected BaseActivityView<OrderSearchWithDriverViewContract> createView() {
        return new OrderSearchWithDriverView(this, getPresenter());
    }

    @Override
    protected OrderSearchWithDriverPresenter createPresenter() {
        return new OrderSearchWithDriverPresenterImpl();
    }

}

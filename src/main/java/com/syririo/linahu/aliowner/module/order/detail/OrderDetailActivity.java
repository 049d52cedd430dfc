/*
 * Connects the order-detail screen to the BaseActivity framework: createView builds an
 * OrderDetailView around the presenter from getPresenter, and createPresenter supplies an
 * OrderDetailPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class OrderDetailActivity extends BaseActivity<OrderDetailUi,OrderDetailPresenter> {


    @Override
    protected BaseActivityView<OrderDetailUi> createView() {
        return new OrderDetailView(this,getPresenter());
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenterImpl();
    }
}

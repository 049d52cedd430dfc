/*
 * Hosts the driver order list screen by pairing an OrderDriverView with an
 * OrderDriverPresenterImpl through the base MVP fragment.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class OrderDriverFragment extends BaseMvpFragment<OrderDriverContractView, OrderDriverPresenter> {

    @Override
    protected BaseMvpView<OrderDriverContractView> createView(Context context) {
        // The view keeps whatever getPresenter() returns and calls it from its own listeners.
        return new OrderDriverView(context,getPresenter());
    }

    @Override
    protected OrderDriverPresenter createPresenter() {
        return new OrderDriverPresenterImpl();
    }
}

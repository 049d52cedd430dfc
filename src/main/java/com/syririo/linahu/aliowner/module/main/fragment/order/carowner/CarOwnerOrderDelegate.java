/*
 * Fragment for the car owner order list that pairs an OrderView, built with the fragment's
 * navigator, with a new CarOwnerOrderPresenter through the BaseMvpFragment factory methods.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class CarOwnerOrderDelegate extends BaseMvpFragment<OrderListView, CarOwnerOrderView> {

    @Override
    protected BaseMvpView<OrderListView> createView(Context context) {
        return new OrderView(context, getNavigator());
    }

    @Override
    protected CarOwnerOrderView createPresenter() {
        return new CarOwnerOrderPresenter();
    }
}

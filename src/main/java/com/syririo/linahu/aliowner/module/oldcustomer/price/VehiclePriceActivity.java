/*
 * Screen for one customer's vehicle prices: a VehiclePriceView renders the screen and handles
 * input, and a VehiclePricePresenterImpl runs its network requests.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class VehiclePriceActivity extends BaseActivity<VehiclePriceDisplay,VehiclePricePresenter>  {

    @Override
    protected BaseActivityView<VehiclePriceDisplay> createView() {
        return new VehiclePriceView(this,getPresenter());
    }

    @Override
    protected VehiclePricePresenter createPresenter() {
        return new VehiclePricePresenterImpl();
    }

}

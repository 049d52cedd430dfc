/*
 * Activity for the ship-address form, which supplies BaseActivity with an AddShipAddressView and a
 * new AddShipAddressPresenterImpl; the view receives the presenter through getPresenter().
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AddShipAddressActivity extends BaseActivity<AddShipAddressContractView, AddShipAddressPresenter> {

    @Override
    protected BaseActivityView<AddShipAddressContractView> createView() {
        return new AddShipAddressView(this, getPresenter());
    }

    @Override
    protected AddShipAddressPresenter createPresenter() {
        return new AddShipAddressPresenterImpl();
    }
}

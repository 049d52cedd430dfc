/*
 * Screen that lists the user's shipping addresses; it pairs a ManagerShipAddressView with a new
 * ShipAddressListPresenterImpl and gives the view the presenter returned by getPresenter().
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ManagerShipAddressActivity extends BaseActivity<ShipAddressListView, ShipAddressListPresenter> {

  @Override protected BaseActivityView<ShipAddressListView> createView() {
    return new ManagerShipAddressView(this, getPresenter());
  }

  @Override protected ShipAddressListPresenter createPresenter() {
    return new ShipAddressListPresenterImpl();
  }
}

/*
 * Contract for loading addresses, with or without the loading state, and for deleting an address
 * by id.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface ShipAddressListPresenter extends BasePresenter<ShipAddressListView> {

  void loadAddresses(boolean showStatus);

  void deleteAddress(int id);
}

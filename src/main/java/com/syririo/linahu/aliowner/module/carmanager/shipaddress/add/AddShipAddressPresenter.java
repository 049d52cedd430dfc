/*
 * Requests the address form can make: create or update an address from form fields, and fetch the
 * provinces to pick from.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface AddShipAddressPresenter extends BasePresenter<AddShipAddressContractView> {
    void addShipAddress(JsonObject params);

    void editShipAddress(JsonObject params);

    void loadProvinces();
}

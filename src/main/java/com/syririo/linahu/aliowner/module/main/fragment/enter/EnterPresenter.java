/*
 * Contract for the vehicle-entry presenter, which loads vehicle counts and submits the device
 * address.
 */
package com.syririo.linahu.aliowner.module.main.fragment.enter;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface EnterPresenter extends BasePresenter<EnterViewContract> {
    void loadVehicleCounts();

    void submitAddress(JsonObject addrssInfo);

}

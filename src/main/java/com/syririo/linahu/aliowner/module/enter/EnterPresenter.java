/*
 * Declares the two requests the entry screen's view asks its presenter to make.
 */
package com.syririo.linahu.aliowner.module.enter;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface EnterPresenter extends BasePresenter<EnterViewInterface> {
    void submitEnterInfo(JsonObject data);
    void loadVehicleCounts();
}

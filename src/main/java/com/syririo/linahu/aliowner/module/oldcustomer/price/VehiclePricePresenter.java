/*
 * Operations the price screen asks for: a filtered, paged price list, tonnage options for one
 * vehicle type, and a price update.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface VehiclePricePresenter extends BasePresenter<VehiclePriceDisplay> {
    void loadPrices(boolean loading,int page, int pageSize, long id, int typeId, int tonnageId);
    void loadTonnages(int typId);
    void updatePrice(JsonObject params);
}

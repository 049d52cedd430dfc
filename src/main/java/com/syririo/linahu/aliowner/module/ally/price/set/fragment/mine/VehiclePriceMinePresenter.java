/*
 * The price screen's network actions: a filtered, paged price-list query, a tonnage lookup for one
 * vehicle type, and submitting a changed price.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface VehiclePriceMinePresenter extends BasePresenter<VehiclePriceMineUi> {
     void requestPriceList(boolean isShowProgress, int page, int pageSize, long ownerId, long partnerId, int vehicleType, int tonnageModel, int auditState);

     void requestTonnages(int id);

     void submitPriceChange(JsonObject object);
}

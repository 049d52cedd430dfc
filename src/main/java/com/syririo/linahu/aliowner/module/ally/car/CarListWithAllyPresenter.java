/*
 * Two requests the car-list view makes: a filtered page of a partner's cars, and the tonnage
 * models available for one vehicle type of that partner.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarListWithAllyPresenter extends BasePresenter<CarListWithAllyViewContract> {
    void requestTonnageTypes(int vehicleType, long partnerId);

    void requestCars(boolean show_loading,int page, int pageSize, int partnerId, int vehicleType, int vehicleState, int tonnageModel);
}

/*
 * Requests the TD detail screen makes of its presenter: the WJJ set without applyQrCode.
 * loadMonitors takes a vehicle id, loadCarDetail takes a progress flag plus JSON, and the rest
 * take a JSON body.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarDetailTDPresenter extends BasePresenter<CarDetailTDMvpView> {
    void loadCarDetail(boolean isShowProgress,JsonObject jsonObject);

    void requestPay(JsonObject jsonObject);

    void loadMonitors(int vehicleId);
    void modifyCarInfo(JsonObject jsonObject);
    void updateCarStatus(JsonObject jsonObject);
    void deleteCar(JsonObject jsonObject);

    /**
     * Deletes the vehicle (the detail's delete button).
     */
    void onCarInfoEmpty(JsonObject jsonObject);
}

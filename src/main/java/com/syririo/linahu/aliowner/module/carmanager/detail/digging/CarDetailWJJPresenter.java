/*
 * Requests the WJJ detail screen can make of its presenter. Every method takes a JSON body except
 * loadMonitors, which takes a vehicle id, and loadCarDetail, which also takes a flag for showing
 * loading.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.digging;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarDetailWJJPresenter extends BasePresenter<CarDetailWJJMvpView> {
    void loadCarDetail(boolean isShowLoading,JsonObject jsonObject);

    void requestPay(JsonObject jsonObject);

    void loadMonitors(int vehicleId);

    void modifyCarInfo(JsonObject jsonObject);

    void applyQrCode(JsonObject jsonObject);

    void updateCarStatus(JsonObject jsonObject);

    void deleteCar(JsonObject jsonObject);

    void onCarInfoEmpty(JsonObject jsonObject);

}

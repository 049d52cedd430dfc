/*
 * Operations the car detail screen asks of its presenter; all take Gson JsonObject parameters
 * except loadMonitors, which takes an int, and results come back through CarDetailView.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarDetailPresenter extends BasePresenter<CarDetailView> {

    void loadCarDetail(boolean refresh, JsonObject jsonObject);

    void requestPay(JsonObject params);

    void loadMonitors(int mobile);

    void updateCarInfo(JsonObject params);

    void getQRCode(JsonObject params);

    void recheckCar(JsonObject params);

    void updateCarStatus(JsonObject params);

    void deleteCar(JsonObject params);
}

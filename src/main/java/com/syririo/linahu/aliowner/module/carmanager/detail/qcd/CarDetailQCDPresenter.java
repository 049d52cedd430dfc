/*
 * Declares the requests CarDetailQCDPresenterImpl carries out for the view: loads, payment, QR
 * code, edits, monitor status and delete. Each takes a JSON body except loadMonitors, which takes
 * an int id.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarDetailQCDPresenter extends BasePresenter<CarDetailQCDMvpView> {
    void deleteCar(JsonObject jsonObject);

    void loadCarDetail(boolean isFirst, JsonObject jsonObject);

    void requestPay(JsonObject jsonObject);

    void loadMonitors(int id);

    void updateCarInfo(JsonObject jsonObject);

    void applyQrCode(JsonObject jsonObject);

    void updateMonitorStatus(JsonObject jsonObject);

    void updateRecommender(JsonObject jsonObject);
}

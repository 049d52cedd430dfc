/*
 * Presenter contract for the car list: it loads one filtered page of vehicles, deletes a car, and
 * switches a vehicle's equipment off or on.
 */
package com.syririo.linahu.aliowner.module.carmanager.list;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarListPresenter extends BasePresenter<CarListUi> {
    void loadVehicles(boolean showLoading, int currentPage, int pageSize, int typeCode, int carStatusCode, int workStatusCode, int driverStatusCode);

    void deleteCar(JsonObject jsonObject);

    void closeEquipment(String id);

    void open(String id);
}

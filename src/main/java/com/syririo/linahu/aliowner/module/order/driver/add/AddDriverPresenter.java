/*
 * Presenter contract for the add-driver page: load the candidate drivers for an order and submit a
 * chosen one.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface AddDriverPresenter extends BasePresenter<AddDriverView> {
    void getDrivers(boolean loading,long orderId,int vehicleType);
    void addDriver(JsonObject params);
}

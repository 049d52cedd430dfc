package com.syririo.linahu.aliowner.module.order.makeup;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Covers the steps of the make-up order screen: plate lookup, vehicle info, tools, price queries,
 * and order creation and submission.
 */
public interface MakeUpOrderPresenter extends BasePresenter<MakeUpOrderMvpView> {
    void submitOrder();
    /**
     * Takes the order as a Gson-typed object.
     */
    void createOrder(JsonObject jsonObject);
    void calculatePrice(JsonObject jsonObject);
    /**
     * The price is queried by tonnage and rent type.
     */
    void queryPrice(int tonnage,int rentType);
    void loadOwnerByPlate(String plate);
    /**
     * The tonnage models of a vehicle type within a tonnage range, and the tools of the vehicle's
     * owner.
     */
    void loadVehicleInfo(int vehicleType, int min, int max);
    void loadTools(long vehicleId);
}

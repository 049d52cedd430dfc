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
     * Vehicle info is requested by model id, and tools by vehicle id.
     */
    void loadVehicleInfo(long model);
    void loadTools(long vehicleId);
}

/*
 * Presenter contract for the select-user screen: look up an account and submit an order.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface EquipmentFeeDeductPresenter extends BasePresenter<EquipmentFeeDeductView> {
    void queryUser(String account);
    void submitOrder(JsonObject jsonObject);
}

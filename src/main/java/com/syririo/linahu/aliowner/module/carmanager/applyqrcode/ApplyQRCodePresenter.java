/*
 * Loads the price and submits a payment with the given JSON parameters through Alipay, WeChat or
 * the account balance.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface ApplyQRCodePresenter extends BasePresenter<ApplyQRCodeDisplay> {

    void loadPayInfo();

    void payWithAlipay(JsonObject params);

    void payWithWeChat(JsonObject params);

    void payWithBalance(JsonObject params);


}

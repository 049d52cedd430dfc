/*
 * Lists the operations the order-detail screen asks of its presenter: loading one order and its
 * refund date section, and sending each decision or order change as a JSON body.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface OrderDetailPresenter extends BasePresenter<OrderDetailUi> {

    void loadOrderDetail(boolean isShowLoading, long id);
    void loadRefundDate(String orderId);

    void submitRefundDecision(JsonObject params);

    void submitContinueDecision(JsonObject params);

    void submitCancelDecision(JsonObject params);

    void submitPostponeDecision(JsonObject params);
    void submitPaymentDecision(JsonObject params);

    void modifyOrder(JsonObject params);
}

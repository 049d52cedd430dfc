/*
 * Declares the order list operations the fragment calls on its presenter; CarOwnerOrderPresenter
 * implements each one, and BasePresenter<OrderListView> ties it to its view.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface CarOwnerOrderView extends BasePresenter<OrderListView> {
    /**
     * orderType is sent to the server unchanged, next to page and pageSize.
     */
    void loadOrders(boolean showProgress, int page, int pageSize, int orderType);

    void cancelOrder(long id);

    void confirmOrder(long id);

    void loadRefundDate(String id);

    void submitRefundReply(JsonObject jsonObject);

    void submitRefundDate(JsonObject params);

    void submitRefundEvidence(JsonObject params);

    void submitRefundDecision(JsonObject params);

    void submitRefundAppeal(JsonObject params);

    void confirmRefund(JsonObject params);

    void loadOrderCount();
}

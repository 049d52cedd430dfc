/*
 * Operations the order-search view can request: paged loading filtered by state and keyword, a
 * refund-order lookup by order number, and order actions that take either an id or a JSON body the
 * view builds.
 */
package com.syririo.linahu.aliowner.module.order.search.carowner;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface OrderSearchPresenter extends BasePresenter<CarOwnerOrderSearchView> {
    /**
     * The view passes 20 for pageSize on every call it makes.
     */
    void loadOrders(boolean showDialog, int pageNumber, int pageSize, int state,String searchKeyword);

    void loadRefundOrder(String orderNumber);

    void closeOrder(long orderId);

    void refundOrder(JsonObject data);

    void confirmOrder(JsonObject data);

    void agreeRefund(JsonObject data);

    void rejectRefund(JsonObject data);

    void changeOrderState(JsonObject data);

    void deleteOrder(long orderId);

    void settleInAdvance(JsonObject data);
}

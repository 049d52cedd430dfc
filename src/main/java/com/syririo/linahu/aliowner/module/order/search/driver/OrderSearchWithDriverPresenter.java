/*
 * Operations the driver-order search screen asks of its presenter: loading a page of orders,
 * filtered by type and order number, and per-order actions on the device, the application and
 * deletion.
 */
package com.syririo.linahu.aliowner.module.order.search.driver;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface OrderSearchWithDriverPresenter extends BasePresenter<OrderSearchWithDriverViewContract> {

    void loadOrders(boolean first, int page, int pageSize, int OrderType, String orderNumber);

    void enableDevice(long orderId);

    void sendApplication(long orderId);

    void fetchDeviceCode(long orderId);

    void deleteOrder(long orderId);
}

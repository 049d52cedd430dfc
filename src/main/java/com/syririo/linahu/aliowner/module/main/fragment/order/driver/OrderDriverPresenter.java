package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Requests made for the driver-order screen; results come back through OrderDriverContractView.
 */
interface OrderDriverPresenter extends BasePresenter<OrderDriverContractView> {

    /**
     * Page starts at 1; orderType uses the tab values 0 to 3.
     */
    void loadOrders(boolean isRefresh,int page, int pageSize, int orderType);

    void deleteOrder(long orderId);

    /**
     * 获取开启设备的指令
     * @param orderId 订单ID
     */
    void fetchDeviceCode(long orderId);

    /**
     * 上报订单开启成功
     * @param orderId 订单ID
     */
    void reportDeviceOpened(long orderId);

    /**
     * 申请发送
     * @param orderId 订单ID
     */
    void applyDelivery(long orderId);
}

package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Presenter for the invoice apply list and its payment.
 */
interface UserInvoiceApplyPresenter extends BasePresenter<UserInvoiceApplyViewContract> {
    /**
     * 加载订单
     *
     * @param isShowDialog 是否显示载入状态
     * @param page         请求页码
     * @param pageSize     每页条数
     * @param state        请求参数state
     */
    void loadOrders(boolean isShowDialog, int page, int pageSize, int state);

    /**
     * 支付
     */
    void submitPayment(JsonObject params);
}

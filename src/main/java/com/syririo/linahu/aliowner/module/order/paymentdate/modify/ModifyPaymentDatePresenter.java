/*
 * Presenter contract: paged order loading filtered by user name and date range, and submitting a
 * payment-date change as JSON.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface ModifyPaymentDatePresenter extends BasePresenter<ModifyPaymentDateContractView> {
    void loadOrders(boolean showProgress,int pageNum,int pageSize,String userName,String startDate,String endDate);
    void modifyPaymentDate(JsonObject param);
}

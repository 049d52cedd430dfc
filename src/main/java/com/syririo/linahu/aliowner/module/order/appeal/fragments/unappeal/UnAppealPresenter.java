/*
 * Presenter contract for the un-appealed order list: paged loading filtered by user name and date
 * range, and submitting an appeal body.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

public interface UnAppealPresenter extends BasePresenter<UnAppealPageView> {
    void submitAppeal(JsonObject object);

    void fetchOrders(boolean autoSwitch, int page, int pageSize, String userName,String startDate,String endDate);
}

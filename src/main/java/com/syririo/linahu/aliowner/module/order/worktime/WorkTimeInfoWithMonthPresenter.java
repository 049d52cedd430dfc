/*
 * Presenter contract with a single method that loads the month work-time list for an order number.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface WorkTimeInfoWithMonthPresenter extends BasePresenter<WorkTimeInfoWithMonthContractView> {
    void loadWorkTimes(String orderNumber);
}

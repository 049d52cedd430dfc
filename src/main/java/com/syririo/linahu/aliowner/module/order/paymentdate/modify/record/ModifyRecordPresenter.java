/*
 * Contract for loading one order's payment-date change records into a ModifyRecordViewer.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface ModifyRecordPresenter extends BasePresenter<ModifyRecordViewer> {
    void loadRecords(boolean isShowLoading, long orderId);
}

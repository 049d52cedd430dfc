/*
 * Hosts the screen for an order's payment-date change records, pairing a ModifyRecordView with a
 * ModifyRecordPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ModifyRecordActivity extends BaseActivity<ModifyRecordViewer, ModifyRecordPresenter> {
    @Override
    protected BaseActivityView<ModifyRecordViewer> createView() {
        // The view gets the presenter returned by getPresenter, which its initView uses to call
        // loadRecords.
        return new ModifyRecordView(this,getPresenter());
    }

    @Override
    protected ModifyRecordPresenter createPresenter() {
        return new ModifyRecordPresenterImpl();
    }
}

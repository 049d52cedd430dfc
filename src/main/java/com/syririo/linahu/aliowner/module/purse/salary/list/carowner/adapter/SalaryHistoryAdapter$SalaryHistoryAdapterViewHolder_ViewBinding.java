package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the history row fields by resource id. The ids are shared with the ready row layout.
 */
public final class SalaryHistoryAdapter$SalaryHistoryAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SalaryHistoryAdapter$SalaryHistoryAdapterViewHolder_ViewBinding(SalaryHistoryAdapter.SalaryHistoryAdapterViewHolder target, View source) {
        target.tvRealName = Utils.findRequiredViewAsType(source, 2131232720, "field 'tvRealName'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, 2131232796, "field 'tvSalary'", TextView.class);
        target.tvRealSalary = Utils.findRequiredViewAsType(source, 2131232722, "field 'tvRealSalary'", TextView.class);
        target.tvSendDate = Utils.findRequiredViewAsType(source, 2131232811, "field 'tvSendDate'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, 2131232428, "field 'tvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

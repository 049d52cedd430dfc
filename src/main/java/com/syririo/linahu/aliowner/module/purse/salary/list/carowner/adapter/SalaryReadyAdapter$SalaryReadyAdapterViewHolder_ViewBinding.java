package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the ready row fields by resource id. A missing view fails when the holder is created.
 */
public final class SalaryReadyAdapter$SalaryReadyAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SalaryReadyAdapter$SalaryReadyAdapterViewHolder_ViewBinding(SalaryReadyAdapter.SalaryReadyAdapterViewHolder target, View source) {
        target.tvRealName = Utils.findRequiredViewAsType(source, 2131232720, "field 'tvRealName'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, 2131232796, "field 'tvSalary'", TextView.class);
        target.tvIsAgree = Utils.findRequiredViewAsType(source, 2131232542, "field 'tvIsAgree'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, 2131232428, "field 'tvDetail'", TextView.class);
        target.tvSendDate = Utils.findRequiredViewAsType(source, 2131232811, "field 'tvSendDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

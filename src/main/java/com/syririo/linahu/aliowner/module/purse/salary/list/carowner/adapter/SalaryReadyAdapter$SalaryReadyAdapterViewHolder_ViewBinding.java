/*
 * Fills a SalaryReadyAdapterViewHolder's five text views, for name, salary, agree label, detail
 * link and payment date, from the inflated row. Utils.findRequiredViewAsType looks up each id and
 * fails, quoting the field name, if the row lacks it or it holds another view type.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class SalaryReadyAdapter$SalaryReadyAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SalaryReadyAdapter$SalaryReadyAdapterViewHolder_ViewBinding(SalaryReadyAdapter.SalaryReadyAdapterViewHolder target, View source) {
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.tvIsAgree = Utils.findRequiredViewAsType(source, R.id.tv_is_agree, "field 'tvIsAgree'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

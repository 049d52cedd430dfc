/*
 * Fills a SalaryHistoryAdapterViewHolder's five text views, for name, salary, paid salary, payment
 * date and detail link, by looking up their ids in the inflated row. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails and reports the quoted field name if the row lacks
 * that id or it holds another view type.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class SalaryHistoryAdapter$SalaryHistoryAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SalaryHistoryAdapter$SalaryHistoryAdapterViewHolder_ViewBinding(SalaryHistoryAdapter.SalaryHistoryAdapterViewHolder target, View source) {
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.tvRealSalary = Utils.findRequiredViewAsType(source, R.id.tv_real_salary, "field 'tvRealSalary'", TextView.class);
        target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

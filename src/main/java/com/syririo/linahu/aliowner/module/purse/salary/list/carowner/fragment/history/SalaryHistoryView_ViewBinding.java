/*
 * Binds the nine view fields of SalaryHistoryView by ID: the status container, the refresh layout,
 * the list, the three filter rows and their three labels.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalaryHistoryView_ViewBinding implements Unbinder {
    @UiThread
    public SalaryHistoryView_ViewBinding(SalaryHistoryView target, View source) {
        // Each lookup throws if the source lacks the ID or the view is of another type. Fields are
        // assigned directly, so they must stay non-private and in this package.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        // This view must be a SmartRefreshLayout, because the screen wires its refresh and
        // load-more listeners to it.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rcv_salary = Utils.findRequiredViewAsType(source, R.id.rcv_salary, "field 'rcv_salary'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}

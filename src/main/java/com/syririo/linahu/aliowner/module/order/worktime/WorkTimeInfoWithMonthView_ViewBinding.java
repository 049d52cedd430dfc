/*
 * Binds the list and status view fields of WorkTimeInfoWithMonthView by id from the given root
 * view. Each required lookup throws when its id is missing from the layout or the view found has
 * another type; unbind does nothing.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class WorkTimeInfoWithMonthView_ViewBinding implements Unbinder {
    @UiThread
    public WorkTimeInfoWithMonthView_ViewBinding(WorkTimeInfoWithMonthView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcv_work_time = Utils.findRequiredViewAsType(source, R.id.rcv_work_time, "field 'rcv_work_time'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

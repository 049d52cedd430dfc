package com.syririo.linahu.aliowner.module.order.paydetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds each annotated field to its view by id; binding must run before initView touches any
 * field.
 */
public class DownPaymentDetailView_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    @UiThread
    public DownPaymentDetailView_ViewBinding(DownPaymentDetailView target, View source) {
        // Every field is looked up as required, so a layout missing one of these ids fails at bind
        // time.
        target.multiple_status_view = a_2.b(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = a_2.b(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.tvTotalAmount = a_2.b(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvUnPaid = a_2.b(source, R.id.tvUnPaid, "field 'tvUnPaid'", TextView.class);
        target.tvPaid = a_2.b(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
        target.rcvPayRecord = a_2.b(source, R.id.rcvPayRecord, "field 'rcvPayRecord'", RecyclerView.class);
    }
}

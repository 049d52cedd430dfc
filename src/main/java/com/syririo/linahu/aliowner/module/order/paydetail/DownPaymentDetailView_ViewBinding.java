/*
 * Binds DownPaymentDetailView's view fields. The constructor looks up each required view by id in
 * source, checks it against the expected type and assigns it into the target; unbind does nothing.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownPaymentDetailView_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    @UiThread
    public DownPaymentDetailView_ViewBinding(DownPaymentDetailView target, View source) {
        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type, so these ids must exist in the inflated layout.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvUnPaid = Utils.findRequiredViewAsType(source, R.id.tvUnPaid, "field 'tvUnPaid'", TextView.class);
        target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
        target.rcvPayRecord = Utils.findRequiredViewAsType(source, R.id.rcvPayRecord, "field 'rcvPayRecord'", RecyclerView.class);
    }
}

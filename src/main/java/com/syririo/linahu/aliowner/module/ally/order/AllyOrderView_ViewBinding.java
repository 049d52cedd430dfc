/*
 * Wires the seven widget fields of AllyOrderView to views found by id under a source view, so the
 * view's code can use them once this constructor has run.
 */
package com.syririo.linahu.aliowner.module.ally.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllyOrderView_ViewBinding implements Unbinder {
    @UiThread
    public AllyOrderView_ViewBinding(AllyOrderView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvUnComplete = Utils.findRequiredViewAsType(source, R.id.tv_uncomplete, "field 'tvUnComplete'", TextView.class);
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    }

    /**
     * unbind is empty, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }

}

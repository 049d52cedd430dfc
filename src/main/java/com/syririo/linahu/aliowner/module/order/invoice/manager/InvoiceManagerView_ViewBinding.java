/*
 * Assigns each of the eleven @BindView fields of InvoiceManagerView by finding its id in the
 * source view and casting it to the field's widget type. findRequiredViewAsType throws an
 * exception naming the field when an id is missing or the type does not match. popupMenu,
 * presenter, adapter, disposables and the paging fields are not touched here; the view sets those
 * up itself. unbind leaves every assigned field in place.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceManagerView_ViewBinding implements Unbinder {

    @UiThread
    public InvoiceManagerView_ViewBinding(InvoiceManagerView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.multiple_status_view2 = Utils.findRequiredViewAsType(source, R.id.multiple_status_view2, "field 'multiple_status_view2'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvInvoice = Utils.findRequiredViewAsType(source, R.id.rcvInvoice, "field 'rcvInvoice'", RecyclerView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.tvTotalTaxMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalTaxMoney, "field 'tvTotalTaxMoney'", TextView.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tvTrade, "field 'tvTrade'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvUnrecorded = Utils.findRequiredViewAsType(source, R.id.tvUnrecorded, "field 'tvUnrecorded'", TextView.class);
        target.tvRecorded = Utils.findRequiredViewAsType(source, R.id.tvRecorded, "field 'tvRecorded'", TextView.class);
        target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvRejected'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}

/*
 * Binds the three view fields of UserInvoiceListView by looking up their ids in the given root
 * view, with each view's type checked against its field. Each required lookup throws when its id
 * is missing from the layout or the view found has another type; unbind does nothing.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInvoiceListView_ViewBinding implements Unbinder {
    @UiThread
    public UserInvoiceListView_ViewBinding(UserInvoiceListView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

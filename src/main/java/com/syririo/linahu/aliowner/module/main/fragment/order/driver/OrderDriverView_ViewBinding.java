/*
 * Binds the seven annotated fields of OrderDriverView to the views with matching ids in the given
 * source view. Each lookup uses findRequiredViewAsType, which fails with the given field
 * description if an id is missing or the view has a different type.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDriverView_ViewBinding implements Unbinder {

    @UiThread
    public OrderDriverView_ViewBinding(OrderDriverView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvUnComplete = Utils.findRequiredViewAsType(source, R.id.tvUnComplete, "field 'tvUnComplete'", TextView.class);
        target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

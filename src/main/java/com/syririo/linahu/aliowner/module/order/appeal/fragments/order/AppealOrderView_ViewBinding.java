/*
 * Binds the three views of the appeal order layout into AppealOrderView's fields by id, using
 * ButterKnife's lookup helpers.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppealOrderView_ViewBinding implements Unbinder {
    @UiThread
    public AppealOrderView_ViewBinding(AppealOrderView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

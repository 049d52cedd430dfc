/*
 * Binds the status view, refresh layout, list and appeal button of the un-appealed order layout
 * into UnAppealView's fields by id.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnAppealView_ViewBinding implements Unbinder {
    @UiThread
    public UnAppealView_ViewBinding(UnAppealView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvUnAppeal = Utils.findRequiredViewAsType(source, R.id.rcvUnAppeal, "field 'rcvUnAppeal'", RecyclerView.class);
        target.btnAppeal = Utils.findRequiredViewAsType(source, R.id.btnAppeal, "field 'btnAppeal'", Button.class);
    }

    @Override
    public void unbind() {
    }
}

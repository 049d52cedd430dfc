/*
 * ButterKnife binding that assigns ToolsView's status view and recycler fields from the inflated
 * layout by id.
 */
package com.syririo.linahu.aliowner.module.tools;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class ToolsView_ViewBinding implements Unbinder {
    @UiThread
    public ToolsView_ViewBinding(ToolsView target, View source) {
        // findRequiredViewAsType fails when an id is absent from source or its view has a
        // different class, so layout ids, widget types and the BindView annotations must agree.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

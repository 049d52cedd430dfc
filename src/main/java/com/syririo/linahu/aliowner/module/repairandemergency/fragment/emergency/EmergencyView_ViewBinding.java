/*
 * Looks up the three views that EmergencyView binds and assigns them to its fields once its layout
 * is available.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmergencyView_ViewBinding implements Unbinder {

    /**
     * Each lookup requires a view with that id and type in source; the quoted field name is used
     * in the failure message.
     */
    @UiThread
    public EmergencyView_ViewBinding(EmergencyView target, View source) {

        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);

        target.rcv_emergency = Utils.findRequiredViewAsType(source, R.id.rcv_emergency, "field 'rcv_emergency'", RecyclerView.class);

    }


    /**
     * Clears nothing, so the fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}

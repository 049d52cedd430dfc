/*
 * Finds the three HistoryCarOwnerView widgets by id in the given root view and stores them in the
 * target's package-visible fields. findRequiredViewAsType requires each view to exist and to have
 * the stated class.
 */
package com.syririo.linahu.aliowner.module.carowner.history;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.syririo.linahu.aliowner.R;

public class HistoryCarOwnerView_ViewBinding implements Unbinder {

    @UiThread
    public HistoryCarOwnerView_ViewBinding(HistoryCarOwnerView target, View source) {

        target.multiple_status_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", com.classic.common.MultipleStatusView.class);
        target.refresh_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        target.rcv_car_owner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcv_car_owner, "field 'rcv_car_owner'", android.support.v7.widget.RecyclerView.class);
    }

    /**
     * Does nothing, so the target keeps its widget references after unbind.
     */
    @Override
    public void unbind() {
    }
}

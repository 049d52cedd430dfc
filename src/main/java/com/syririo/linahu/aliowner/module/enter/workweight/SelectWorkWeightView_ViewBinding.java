/*
 * Binds the tonnage screen's text, status and list views from the layout into
 * SelectWorkWeightView's package-visible fields.
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class SelectWorkWeightView_ViewBinding implements Unbinder {

    /**
     * Each lookup by id throws, naming the field, if the view is missing or has another type, so
     * the layout must contain all three ids.
     */
    @UiThread
    public SelectWorkWeightView_ViewBinding(SelectWorkWeightView target, View source) {

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
    }


    @Override
    public void unbind() {
    }
}

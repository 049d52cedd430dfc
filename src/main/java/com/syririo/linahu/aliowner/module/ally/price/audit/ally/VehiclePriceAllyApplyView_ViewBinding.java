/*
 * Binds the @BindView fields of VehiclePriceAllyApplyView to views found by id in the screen's
 * layout.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.ally;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehiclePriceAllyApplyView_ViewBinding implements Unbinder {
    @UiThread
    public VehiclePriceAllyApplyView_ViewBinding(VehiclePriceAllyApplyView target, View source) {
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcvPrice = Utils.findRequiredViewAsType(source, R.id.rcv_price, "field 'rcvPrice'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    }

    /**
     * Leaves the bound fields as they are.
     */
    @Override
    public void unbind() {
    }
}

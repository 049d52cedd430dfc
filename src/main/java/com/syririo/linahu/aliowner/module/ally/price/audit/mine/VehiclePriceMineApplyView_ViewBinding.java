/*
 * Fills the seven @BindView fields of VehiclePriceMineApplyView from the inflated layout by
 * resource id, checking each against its declared type. Utils.findRequiredViewAsType throws if a
 * view is missing or of another type, so the layout must contain every id listed here. The
 * description string names the field in that error. unbind is empty, so the fields keep their
 * views after it runs.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehiclePriceMineApplyView_ViewBinding implements Unbinder {

    @UiThread
    public VehiclePriceMineApplyView_ViewBinding(VehiclePriceMineApplyView target, View source) {
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcvPrice = Utils.findRequiredViewAsType(source, R.id.rcvPrice, "field 'rcvPrice'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
    }


    @Override
    public void unbind() {
    }
}

/*
 * Assigns each of the nine @BindView fields of VehiclePriceAllyView from a source view hierarchy,
 * and clears them again on unbind. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which fails the bind if a view is absent or of the wrong type and
 * names the field in its message. unbind may run only once per instance; after it, all of the
 * target's view fields are null.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.ally;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehiclePriceAllyView_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind relies on this field being null to detect a
     * second call.
     */
    private VehiclePriceAllyView target;

    @UiThread
    public VehiclePriceAllyView_ViewBinding(VehiclePriceAllyView target, View source) {
        this.target = target;

        // The fields are assigned directly, so in VehiclePriceAllyView they must stay non-private
        // and reachable from this package.
        target.refresh_layout =
                Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.multiple_status_view =
                Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcvPrice = Utils.findRequiredViewAsType(source, R.id.rcvPrice, "field 'rcvPrice'", RecyclerView.class);

        target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
        target.llAuditState = Utils.findRequiredViewAsType(source, R.id.llAuditState, "field 'llAuditState'", LinearLayout.class);
        target.llTonnageModel = Utils.findRequiredViewAsType(source, R.id.llTonnageModel, "field 'llTonnageModel'", LinearLayout.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
        target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tvTonnageModel, "field 'tvTonnageModel'", TextView.class);
        target.tvAuditState = Utils.findRequiredViewAsType(source, R.id.tvAuditState, "field 'tvAuditState'", TextView.class);

    }

    @Override
    public void unbind() {
        VehiclePriceAllyView target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops this binding's reference first, then nulls the target's view fields, so neither
        // object keeps the views reachable.
        this.target = null;

        target.refresh_layout = null;
        target.multiple_status_view = null;
        target.rcvPrice = null;
        target.llCarType = null;
        target.llAuditState = null;
        target.llTonnageModel = null;
        target.tvVehicleType = null;
        target.tvTonnageModel = null;
        target.tvAuditState = null;
    }
}

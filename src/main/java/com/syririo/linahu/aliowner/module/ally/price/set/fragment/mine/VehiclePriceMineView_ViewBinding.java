/*
 * Binds the @BindView fields of VehiclePriceMineView to views inside a given root. The constructor
 * looks up each id under source and assigns the result to the matching field of target. Butter
 * Knife's findRequiredViewAsType throws when an id is missing or the view has the wrong type, and
 * the message names the field.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine;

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

public class VehiclePriceMineView_ViewBinding implements Unbinder {
  @UiThread
  public VehiclePriceMineView_ViewBinding(VehiclePriceMineView target, View source) {
    // These direct assignments need the target's fields to be visible within the package, so those
    // fields cannot be private.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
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
  }
}

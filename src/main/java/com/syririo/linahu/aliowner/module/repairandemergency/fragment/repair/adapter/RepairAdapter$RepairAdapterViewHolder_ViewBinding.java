/*
 * Fills the seven widgets of one repair row holder from its inflated item view, looking each up by
 * id and casting it to the declared type. Every lookup is required, so the item layout must
 * contain all seven ids with matching widget types.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class RepairAdapter$RepairAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public RepairAdapter$RepairAdapterViewHolder_ViewBinding(RepairAdapter.RepairAdapterViewHolder target,
      View source) {
    // This field and the four text fields after it receive text in RepairAdapter's bind, while
    // tvDelete and clRepair receive click listeners.
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_model, "field 'tvTonnageModel'", TextView.class);
    target.tvSequenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_sequence_number, "field 'tvSequenceNumber'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The row body must be a ConstraintLayout in the item layout, or this cast fails.
    target.clRepair = Utils.findRequiredViewAsType(source, R.id.clRepair, "field 'clRepair'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Finds DistributeOperatorView's six widgets by id under the source view and assigns them to its
 * package-visible fields: three RecyclerViews and three LinearLayouts. Every lookup is required,
 * so if the layout is missing any of these ids, the constructor throws with that field's name.
 */
package com.syririo.linahu.aliowner.module.operation.distribute;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class DistributeOperatorView_ViewBinding implements Unbinder {
  @UiThread
  public DistributeOperatorView_ViewBinding(DistributeOperatorView target, View source) {
    target.rcv_vehicle = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle, "field 'rcv_vehicle'", RecyclerView.class);
    target.rcv_equipment_status = Utils.findRequiredViewAsType(source, R.id.rcv_equipment_status, "field 'rcv_equipment_status'", RecyclerView.class);
    target.rcv_operator_distribution = Utils.findRequiredViewAsType(source, R.id.rcv_operator_distribution, "field 'rcv_operator_distribution'", RecyclerView.class);
    // llSelect is the overlay container that every filter listener shows or hides.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.llEquipmentStatus = Utils.findRequiredViewAsType(source, R.id.llEquipmentStatus, "field 'llEquipmentStatus'", LinearLayout.class);
    target.llDistribute = Utils.findRequiredViewAsType(source, R.id.llDistribute, "field 'llDistribute'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Finds the nine views an emergency list row shows and assigns them to the matching
 * EmergencyAdapterViewHolder fields.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class EmergencyAdapter$EmergencyAdapterViewHolder_ViewBinding implements Unbinder {

    /**
     * Every view is required: a missing id or a wrong type in the row layout fails here, and the
     * quoted field name appears in the message.
     */
    @UiThread
    public EmergencyAdapter$EmergencyAdapterViewHolder_ViewBinding(EmergencyAdapter.EmergencyAdapterViewHolder target, View source) {

        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);

        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);

        target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_model, "field 'tvTonnageModel'", TextView.class);

        target.tvSequenceNumber = Utils.findRequiredViewAsType(source, R.id.tv_sequence_number, "field 'tvSequenceNumber'", TextView.class);

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);

        target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);

        target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);

        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);

        // The whole-row container, which the adapter uses as the tap target for opening record
        // details.
        target.clEmergency = Utils.findRequiredViewAsType(source, R.id.cl_emergency, "field 'clEmergency'", ConstraintLayout.class);

    }


    /**
     * Nothing is cleared, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}

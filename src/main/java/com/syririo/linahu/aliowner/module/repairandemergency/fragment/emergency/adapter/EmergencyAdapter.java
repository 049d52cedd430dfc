/*
 * Renders emergency records as list rows and turns taps on a row into navigation or delete
 * requests. Each holder keeps a reference to its adapter so that a delete tap can reach the
 * listener set through setListener. Tapping the navigation text opens the map screen and tapping
 * the row opens the detail screen, both by passing a JsonObject through IntentHelper.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Emergency;
import com.syririo.linahu.aliowner.module.map.LocationMapActivity;
import com.syririo.linahu.aliowner.module.repairandemergency.detail.TaskDetailActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class EmergencyAdapter extends BaseRecyclerAdapter<Emergency, EmergencyAdapter.EmergencyAdapterViewHolder> {
    /**
     * Receives delete taps; it must be set before any delete tap happens.
     */
    OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDeleteClick(int id);
    }

    @Override
    protected EmergencyAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passing this adapter lets each row read the current listener at tap time, so setListener
        // may be called after rows exist.
        return new EmergencyAdapterViewHolder(parent, this);
    }


    public static final class EmergencyAdapterViewHolder extends BaseViewHolder2<Emergency> {

        @BindView(R.id.tv_vehicle_type)
        TextView tvVehicleType;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_tonnage_model)
        TextView tvTonnageModel;
        @BindView(R.id.tv_sequence_number)
        TextView tvSequenceNumber;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_navigation)
        TextView tvNavigation;
        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.cl_emergency)
        ConstraintLayout clEmergency;
        EmergencyAdapter adapter;


        public EmergencyAdapterViewHolder(ViewGroup parent, EmergencyAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_emergency;
        }

        @Override
        public void bind(Emergency emergency, int index) {
            // The vehicle type id is turned into a display name by OwnerHelper; the other fields
            // are shown as the record holds them.
            tvVehicleType.setText(OwnerHelper.vehicleTypeName(emergency.getVehicle_type_id()));
            tvPlateNumber.setText(emergency.getLicense_plate());
            tvTonnageModel.setText(emergency.getVehicle_tonnage());
            tvSequenceNumber.setText(emergency.getSequence_number());
            tvAddress.setText(emergency.formatAddress());
            tvCreatedOn.setText(emergency.getCreate_time());
            // Click handlers are reassigned on every bind, so a recycled row acts on the record it
            // currently shows.
            tvNavigation.setOnClickListener(v -> {
                JsonObject params= new JsonObject();
                // Coordinates and address go to LocationMapActivity as one JSON payload.
                params.addProperty("longitude",emergency.getLongitude());
                params.addProperty("latitude",emergency.getLatitude());
                params.addProperty("address",emergency.getAddress());
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.to(LocationMapActivity.class);
                intentHelper.start();
            });
            clEmergency.setOnClickListener(v -> {
                JsonObject params = new JsonObject();
                params.addProperty("id", emergency.getId());
                // The detail screen receives the record id plus a TYPE value of 1.
                params.addProperty("TYPE", 1);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.to(TaskDetailActivity.class);
                intentHelper.start();
            });
            tvDelete.setOnClickListener(v -> {
                // Only reports the id; the actual delete, after confirmation, is left to the
                // listener.
                adapter.listener.onDeleteClick(emergency.getId());
            });


        }
    }

}

/*
 * Binds Repair records into swipeable rows of the repair list. Each row fills five text fields and
 * reports a tap on its delete label to the listener set through setOnDeleteListener. Tapping the
 * row body opens TaskDetailActivity with the record id. Each holder keeps a reference to its
 * adapter so its click handlers can reach the current listener.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Repair;
import com.syririo.linahu.aliowner.module.repairandemergency.detail.TaskDetailActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class RepairAdapter extends BaseRecyclerAdapter<Repair, RepairAdapter.RepairAdapterViewHolder> {

  /**
   * Read at click time rather than at bind time, so a listener set after rows are bound still
   * applies. A tap before any listener is set would dereference null.
   */
  OnDeleteListener deleteListener;

  public interface OnDeleteListener {
    void onDelete(int id);
  }

  public void setOnDeleteListener(OnDeleteListener listener) {
    this.deleteListener = listener;
  }

  @Override
  protected RepairAdapterViewHolder createViewHolder(ViewGroup parent) {
    return new RepairAdapterViewHolder(parent, this);
  }

  public static final class RepairAdapterViewHolder extends BaseViewHolder2<Repair> {

    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    @BindView(R.id.tv_tonnage_model)
    TextView tvTonnageModel;

    @BindView(R.id.tv_sequence_number)
    TextView tvSequenceNumber;

    @BindView(R.id.tv_created_on)
    TextView tvCreatedOn;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.clRepair)
    ConstraintLayout clRepair;

    RepairAdapter adapter;

    public RepairAdapterViewHolder(ViewGroup parent,RepairAdapter adapter) {
      super(parent);
      this.adapter=adapter;
    }

    @Override
    public int getLayoutId() {
      return R.layout.fragment_repair_item;
    }

    @Override
    public void bind(Repair data, int position) {
      // The vehicle type is shown by name through OwnerHelper, not as its raw id.
      tvVehicleType.setText(OwnerHelper.vehicleTypeName(data.getVehicle_type_id()));
      tvPlateNumber.setText(data.getLicense_plate());
      tvTonnageModel.setText(data.getVehicle_tonnage());
      tvSequenceNumber.setText(data.getSequence_number());
      tvCreatedOn.setText(data.getCreate_time());
      // Only the record id is passed on; confirmation and the request are left to the listener.
      tvDelete.setOnClickListener(view->adapter.deleteListener.onDelete(data.getId()));
      clRepair.setOnClickListener(view -> {
        JsonObject params = new JsonObject();
        params.addProperty("id", data.getId());
        // The detail screen receives a JSON object holding the id and TYPE 0, passed through
        // IntentHelper.put2.
        params.addProperty("TYPE", 0);

        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(params);
        intentHelper.to(TaskDetailActivity.class);
        intentHelper.start();
      });
    }
  }
}

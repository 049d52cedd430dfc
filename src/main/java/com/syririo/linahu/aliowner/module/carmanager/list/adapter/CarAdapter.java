/*
 * Shows a list of Vehicle rows for the car manager. Each CarAdapterViewHolder fills its row from
 * one vehicle, then wires taps to open the driver-assignment screen, a detail screen chosen by
 * vehicle type, or a device location map. Delete and on/off taps go back to the screen through
 * CarAdapterListener, which the holder reaches through its adapter reference. A
 * "selectDriverSuccess" payload triggers a partial refresh that redraws only the driver views,
 * leaving the rest of the row as it was.
 */
package com.syririo.linahu.aliowner.module.carmanager.list.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Vehicle;
import com.syririo.linahu.aliowner.module.carmanager.detail.ldd.CarDetailLDDActivity;
import com.syririo.linahu.aliowner.module.carmanager.detail.qcd.CarDetailQCDActivity;
import com.syririo.linahu.aliowner.module.carmanager.detail.td.CarDetailTDActivity;
import com.syririo.linahu.aliowner.module.carmanager.detail.digging.CarDetailWJJActivity;
import com.syririo.linahu.aliowner.module.carmanager.driver.DistributeDriverActivity;
import com.syririo.linahu.aliowner.module.map.LocationMapWithDeviceActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;

import java.util.List;

public class CarAdapter extends BaseRecyclerAdapter<Vehicle, CarAdapter.CarAdapterViewHolder> {

    /**
     * Read by every holder's delete and status-row clicks through adapter.listener, so it has to
     * be set before those rows can be tapped.
     */
    private CarAdapterListener listener;

    public void setListener( CarAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected CarAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CarAdapterViewHolder(parent, this);
    }

    /**
     * With no payload the row gets a full bind through the two-argument overload. Otherwise only
     * the first payload is checked, and any payload other than "selectDriverSuccess" leaves the
     * row unchanged. For example, notifyItemChanged(3, "selectDriverSuccess") refreshes only row
     * 3's avatar, name and button text.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2.ItemHolder<Vehicle, CarAdapterViewHolder> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object payload = payloads.get(0);
            // Partial refresh: only the driver views change after a driver was assigned
            if ("selectDriverSuccess".equals(payload)) {
                Vehicle vehicle = getItem(position);
                // The holder here is the ItemHolder wrapper, so the driver views are found by id
                // on itemView instead of through the bound fields.
                ImageView ivHeadImg = holder.itemView.findViewById(R.id.iv_headImg);
                TextView tvDriverName = holder.itemView.findViewById(R.id.tv_driverName);
                // An empty head-image URL skips the load, so the avatar view keeps whatever image
                // it already shows.
                if (!vehicle.getUserHeadImage().isEmpty()) {
                    GlideUtils.loadCircle(ivHeadImg.getContext(), vehicle.getUserHeadImage(), ivHeadImg);
                }
                ivHeadImg.setVisibility(View.VISIBLE);
                tvDriverName.setVisibility(View.VISIBLE);
                tvDriverName.setText(vehicle.getDriver());
                TextView btnSelectDriver = holder.itemView.findViewById(R.id.btn_selectDriver);
                // Uses the same button text that bind sets for a vehicle that already has a
                // driver.
                btnSelectDriver.setText("切换");
            }
        }
    }

    /**
     * Binds one vehicle into the item_car layout; the views are attached through the matching
     * _ViewBinding class.
     */
    public static final class CarAdapterViewHolder extends BaseViewHolder2<Vehicle> {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_carType)
        TextView tvCarType;
        @BindView(R.id.tv_plateNumber)
        TextView tvPlateNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_carStatus)
        TextView tvCarStatus;
        @BindView(R.id.tv_driverName)
        TextView tvDriverName;
        @BindView(R.id.iv_headImg)
        ImageView ivHeadImg;
        @BindView(R.id.tv_checkStatus)
        TextView tvCheckStatus;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_workStatus)
        ImageView ivWorkStatus;
        @BindView(R.id.tv_workStatus)
        TextView tvWorkStatus;
        @BindView(R.id.btn_selectDriver)
        TextView btnSelectDriver;
        @BindView(R.id.cl_car)
        ConstraintLayout cl_car;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.switchBtn_status)
        Switch switchBtnStatus;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;
        @BindView(R.id.tv_deviceLocation)
        TextView tvDeviceLocation;
        /**
         * Back-reference used only to reach the adapter's listener from the click handlers.
         */
        CarAdapter adapter;

        public CarAdapterViewHolder(ViewGroup parent, CarAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_car;
        }

        @Override
        public void bind(Vehicle item, int position) {
            GlideUtils.loadCenterCrop(getContext(), item.getVehicleLogo(), ivCar);
            tvCarType.setText(item.getVehicleType());
            tvPlateNumber.setText(item.getPlateNumber());
            // Appending "" turns the numeric tonnage into text; passing the number alone to
            // setText would be read as a resource id.
            tvWeight.setText(item.getTonnage() + "");
            // Status 0 gets the dark text colour. Status 1 and every other value get the primary
            // colour, so any code other than 0 or 1 falls through to the last label.
            if (item.getVehicleStatus() == 0) {
                tvCarStatus.setTextColor(getContext().getResources().getColor(R.color.color222));
                tvCarStatus.setText("正常");
            } else if (item.getVehicleStatus() == 1) {
                tvCarStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                tvCarStatus.setText("报修");
            } else {
                tvCarStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                tvCarStatus.setText("抢险");
            }
            // Work states 3, 2 and 1 each show an icon and a label. Any other value clears the
            // label and hides the icon.
            if (item.getWorkStatus() == 3) {
                ivWorkStatus.setVisibility(View.VISIBLE);
                tvWorkStatus.setText("空闲中");
                ivWorkStatus.setImageResource(R.drawable.index_state_k);
            } else if (item.getWorkStatus() == 2) {
                ivWorkStatus.setVisibility(View.VISIBLE);
                tvWorkStatus.setText("待作业");
                ivWorkStatus.setImageResource(R.drawable.index_state_dzy);
            } else if (item.getWorkStatus() == 1) {
                ivWorkStatus.setVisibility(View.VISIBLE);
                tvWorkStatus.setText("作业中");
                ivWorkStatus.setImageResource(R.drawable.index_state_zcy);
            } else {
                tvWorkStatus.setText("");
                ivWorkStatus.setVisibility(View.GONE);
            }
            // A null or empty driver name hides the avatar and name and labels the button for
            // assigning. Otherwise both are shown and the button is labelled for switching.
            if (item.getDriver() == null || item.getDriver().isEmpty()) {
                ivHeadImg.setVisibility(View.GONE);
                tvDriverName.setVisibility(View.GONE);
                btnSelectDriver.setText("分配");
            } else {
                ivHeadImg.setVisibility(View.VISIBLE);
                if (!item.getUserHeadImage().isEmpty()) {
                    GlideUtils.loadCircle(getContext(), item.getUserHeadImage(), ivHeadImg);
                }
                tvDriverName.setVisibility(View.VISIBLE);
                tvDriverName.setText(item.getDriver());
                btnSelectDriver.setText("切换");
            }
            // Audit values other than 0, 1 and 2 match no branch, so the text and icon keep what
            // the row showed before.
            if (item.getAuditState() == 0) {
                tvCheckStatus.setText("待审核");
                ivCheck.setImageResource(R.drawable.index_audit_normal);
            } else if (item.getAuditState() == 2) {
                tvCheckStatus.setText("审核未通过");
                ivCheck.setImageResource(R.drawable.index_audit_fail);
            } else if (item.getAuditState() == 1) {
                tvCheckStatus.setText("审核通过");
                ivCheck.setImageResource(R.drawable.index_audit_pass);
            }
            // The row position is stored on the vehicle before the whole vehicle is passed to
            // DistributeDriverActivity, so the position travels with it.
            btnSelectDriver.setOnClickListener(v -> {
                item.setPosition(position);
                IntentHelper.from(getContext())
                        .put2(item)
                        .to(DistributeDriverActivity.class)
                        .start();
            });
            // The detail screen is chosen by an exact match on the vehicle-type string. A type
            // matching none of the four opens nothing.
            cl_car.setOnClickListener(v -> {
                if (item.getVehicleType().equals("汽车吊")) {
                    IntentHelper.from(getContext())
                            .put2(item.getVehicleId())
                            .to(CarDetailQCDActivity.class)
                            .start();
                } else if (item.getVehicleType().equals("挖机")) {
                    IntentHelper.from(getContext())
                            .put2(item.getVehicleId())
                            .to(CarDetailWJJActivity.class)
                            .start();
                }else if (item.getVehicleType().equals("履带吊")) {
                    IntentHelper.from(getContext())
                            .put2(item.getVehicleId())
                            .to(CarDetailLDDActivity.class)
                            .start();
                }else if (item.getVehicleType().equals("塔吊")) {
                    IntentHelper.from(getContext())
                            .put2(item.getVehicleId())
                            .to(CarDetailTDActivity.class)
                            .start();
                }
            });

            // Delete is not handled here; the vehicle id goes to the listener, which decides what
            // to do.
            btnDelete.setOnClickListener(v -> adapter.listener.onDelete(item.getVehicleId()));
            // The switch is on only when isOpen is exactly 1.
            switchBtnStatus.setChecked(item.getIsOpen() == 1);
            llStatus.setOnClickListener(v -> {
                // Sends the opposite of the switch's current state: checked sends 0, unchecked
                // sends 1. This handler does not change the switch itself, so it shows the new
                // state only after the row is bound again.
                adapter.listener.onStatusChanged(item.getEquipmentId(), !switchBtnStatus.isChecked() ? 1 :0);
            });
            tvDeviceLocation.setOnClickListener(v->{
                // The map screen receives a JSON object holding type 1 and the vehicle id instead
                // of the Vehicle itself.
                JsonObject jsonObject=new JsonObject();
                jsonObject.addProperty("type",1);
                jsonObject.addProperty("vehicleId",item.getVehicleId());
                IntentHelper.from(getContext())
                        .put2(jsonObject)
                        .to(LocationMapWithDeviceActivity.class)
                        .start();
            });
        }
    }

    /**
     * Callbacks to the list screen. onStatusChanged gets the equipment id and the requested state
     * (1 on, 0 off); onDelete gets the vehicle id.
     */
    public interface CarAdapterListener {
        void onStatusChanged( String equipmentId, int status);

        void onDelete(int vehicleId);

    }
}

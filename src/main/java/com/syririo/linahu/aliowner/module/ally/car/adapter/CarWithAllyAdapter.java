/*
 * Binds one AllyCar per row of a quick-adapter list: the vehicle type name, tonnage or model,
 * plate, state text and logo image come from the item, and the two field labels are chosen from
 * the vehicle type id.
 */
package com.syririo.linahu.aliowner.module.ally.car.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AllyCar;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class CarWithAllyAdapter extends BaseQuickAdapter<AllyCar, BaseViewHolder> {
    public CarWithAllyAdapter() {
        super(R.layout.item_ally_car);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllyCar item) {
        // Type ids 1 and 2 label the size field as tonnage, and every other id labels it as model;
        // the same id also drives the identifier label below.
        helper.setText(R.id.tv_type, OwnerHelper.vehicleTypeName(item.getVehicle_type_id()))
                .setText(R.id.tv_type_label, item.getVehicle_type_id() == 1 || item.getVehicle_type_id() == 2 ? "吨位：" : "型号：")
                .setText(R.id.tv_vehicle_tonnage, item.getVehicle_tonnage())
                .setText(R.id.tv_license_plate, item.getLicense_plate())
                .setText(R.id.tv_state, OwnerHelper.insuranceTypeText(item.getVehicle_state()));
        ImageView ivCar = helper.getView(R.id.iv_car);
        GlideUtils.loadCenterCrop(ivCar.getContext(), item.getLogo(), ivCar);

        TextView tvTypeLabel = helper.getView(R.id.tv_license_plate_label);
        // Only ids 1, 2, 3 and 8 set the identifier label; any other id leaves the label text as
        // it already was on the view.
        switch (item.getVehicle_type_id()) {
            case 1:
                tvTypeLabel.setText("车牌号：");
                break;
            case 2:
            case 3:
                tvTypeLabel.setText("发动机号：");
                break;
            case 8:
                tvTypeLabel.setText("合格证编号：");
                break;
        }


    }
}

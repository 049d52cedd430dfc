/*
 * Shows each VehicleInfo as one row of item_vehicle_info. The row text is the licence plate
 * followed by the owner's name in brackets.
 */
package com.syririo.linahu.aliowner.module.order.makeup.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.VehicleInfo;

public class VehicleInfoAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {

    public VehicleInfoAdapter() {
        super(R.layout.item_vehicle_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehicleInfo item) {
        // For example, plate A123 and owner Li gives "A123(Li)". A null getter result appears as
        // the text "null".
        helper.setText(R.id.tv_detail_vehicle, item.getLicencePlate() +
                "(" + item.getOwnerName() + ")");
    }
}

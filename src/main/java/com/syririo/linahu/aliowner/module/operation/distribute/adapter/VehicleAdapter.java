/*
 * RecyclerView adapter that inflates the item_vehicle_distribute layout for each
 * VehicleWithOperator. BaseQuickAdapter takes care of creating holders and counting items.
 */
package com.syririo.linahu.aliowner.module.operation.distribute.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.VehicleWithOperator;

public class VehicleAdapter extends BaseQuickAdapter<VehicleWithOperator, BaseViewHolder> {
    public VehicleAdapter() {
        // BaseQuickAdapter inflates the layout id passed up here for every row.
        super(R.layout.item_vehicle_distribute);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehicleWithOperator item) {
    }
}

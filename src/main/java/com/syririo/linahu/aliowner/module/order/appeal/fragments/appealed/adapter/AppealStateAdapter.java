/*
 * Renders each filter state as a text row showing its description. The row's selected look mirrors
 * item.isSelected, so a selection change only appears once the item is updated and its row
 * rebound.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AppealState;

public class AppealStateAdapter extends BaseQuickAdapter<AppealState, BaseViewHolder> {
    public AppealStateAdapter() {
        super(R.layout.item_appeal_filter);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, AppealState item) {

        helper.setText(R.id.tvName, item.getDesc());
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setSelected(item.isSelected());

    }

}

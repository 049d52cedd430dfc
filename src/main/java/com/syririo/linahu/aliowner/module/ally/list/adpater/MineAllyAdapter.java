/*
 * Binds each AllyWithList to an item_mine_ally row for a BaseQuickAdapter list: the formatted name
 * and the mobile number fill two text views, and the head image is loaded as a circle through
 * GlideUtils.
 */
package com.syririo.linahu.aliowner.module.ally.list.adpater;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AllyWithList;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class MineAllyAdapter extends BaseQuickAdapter<AllyWithList, BaseViewHolder> {

    public MineAllyAdapter() {
        super(R.layout.item_mine_ally);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllyWithList item) {
        helper.setText(R.id.tv_aly_name, item.formatName()).setText(R.id.tv_ele_comp, item.getMobile());
        ImageView imageView = helper.getView(R.id.iv_ally_head);
        // The image view's own context is passed to Glide, so the adapter needs no context of its
        // own.
        GlideUtils.loadCircle(imageView.getContext(), item.getUser_head_image(),imageView);
    }
}

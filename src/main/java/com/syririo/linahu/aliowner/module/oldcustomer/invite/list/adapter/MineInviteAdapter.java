/*
 * Binds each InviteWithOldCustomer to one row of item_mine_invite, filling in the name, formatted
 * time, message and a circular head image, plus a state label chosen from the numeric state. The
 * cancel button is registered as a child click target, so taps on it reach the hosting screen
 * through the adapter's item-child click listener rather than the row click.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.InviteWithOldCustomer;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class MineInviteAdapter extends BaseQuickAdapter<InviteWithOldCustomer, BaseViewHolder> {
    public MineInviteAdapter() {
        super(R.layout.item_mine_invite);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteWithOldCustomer customer) {

        helper.setText(R.id.tv_real_name, customer.getUser_name())
                .setText(R.id.tv_create_time, customer.formatTime())
                .setText(R.id.tv_content, customer.getContent())
                .setGone(R.id.btn_cancel, customer.getState() == 0 || customer.getState() == 2)
                .addOnClickListener(R.id.btn_cancel);


        ImageView ivCover = helper.getView(R.id.iv_head_img);
        GlideUtils.loadCircle(ivCover.getContext(), customer.getUser_head_image(), ivCover);

        TextView tvState = helper.getView(R.id.tv_state);
        // State 0 shows a waiting text, 1 an agreed text and 2 a refused text. Any other value
        // leaves whatever text the label already had, which for a recycled row is the text of an
        // earlier item.
        switch (customer.getState()) {
            case 0:
                tvState.setText("等待答复...");
                break;
            case 1:
                tvState.setText("已同意");
                break;
            case 2:
                tvState.setText("已拒绝");
                break;
            default:
                break;
        }


    }
}

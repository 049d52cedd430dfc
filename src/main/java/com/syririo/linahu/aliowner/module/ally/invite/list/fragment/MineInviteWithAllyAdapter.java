/*
 * Binds InviteWithAlly rows into item_mine_invite_with_ally: name, formatted time, a description
 * chosen by type, an avatar loaded through GlideUtils, and a status label. The type, set through
 * setType and 1 by default, works with each item's state to decide which of the call, time, accept
 * and reject views appear. Clicks on accept, reject and call are registered as child clicks, so
 * the owner's OnItemChildClickListener handles them.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class MineInviteWithAllyAdapter extends BaseQuickAdapter<InviteWithAlly,BaseViewHolder> {

    /**
     * Read by convert as 1 or 2; any other value shows neither the accept/reject pair nor the call
     * button.
     */
    private int type = 1;

    public MineInviteWithAllyAdapter() {
        super(R.layout.item_mine_invite_with_ally);
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteWithAlly item) {
        // In this BaseViewHolder a true setGone flag means visible. Example: type 1 with state 0
        // shows accept and reject and hides time and call; type 2 with state 2 shows call and
        // time.
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_apply_date, item.formatTime())
                .setText(R.id.tv_desc,item.getContent(type))
                .addOnClickListener(R.id.tv_accept)
                .addOnClickListener(R.id.tv_reject)
                .addOnClickListener(R.id.iv_call)
                .setGone(R.id.iv_call,type == 2 && (item.getState() == 0 || item.getState() == 2))
                .setGone(R.id.tv_time,(type != 1 || item.getState() != 0))
                .setGone(R.id.tv_reject,type == 1 && item.getState() == 0)
                .setGone(R.id.tv_accept,type == 1 && item.getState() == 0);

        ImageView view = helper.getView(R.id.iv_avatar);
        GlideUtils.loadImage(view.getContext(), item.getUser_head_image(), view);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // State 0 reads "waiting for reply", 1 "agreed" and 2 "refused"; any other state leaves
        // the label text untouched.
        switch (item.getState()){
            case 0:
                tvStatus.setText("等待答复...");
                break;
            case 1:
                tvStatus.setText("已同意");
                break;
            case 2:
                tvStatus.setText("已拒绝");
                break;
            default:
                break;
        }
    }
}

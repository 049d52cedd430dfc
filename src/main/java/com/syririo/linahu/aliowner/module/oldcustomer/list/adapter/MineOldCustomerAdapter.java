/*
 * Fills each row of a customer list with the name from formatName, the mobile number and a
 * circular head image loaded through GlideUtils, using the item_mine_old_customer row layout.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.OldCustomerWithList;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class MineOldCustomerAdapter extends BaseQuickAdapter<OldCustomerWithList,BaseViewHolder> {

    public MineOldCustomerAdapter() {
        super(R.layout.item_mine_old_customer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OldCustomerWithList data) {
        helper.setText(R.id.tv_user_real_name,data.formatName())
                .setText(R.id.tvMobile,data.getMobile());
        ImageView iv = helper.getView(R.id.iv_head_image);
        // The image is loaded with the row view's own context, so the adapter holds no activity
        // reference.
        GlideUtils.loadCircle(iv.getContext(),data.getUser_head_image(),iv);
    }

}

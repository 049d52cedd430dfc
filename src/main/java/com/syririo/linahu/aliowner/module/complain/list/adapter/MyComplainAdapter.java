/*
 * Binds each Complain to an item_my_complain row through BaseQuickAdapter, which creates the
 * holders; convert only fills three text fields, so rows keep no state between binds.
 */
package com.syririo.linahu.aliowner.module.complain.list.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Complain;

/**
 * One complaint per row: the other party, the reason and when it was made.
 */
public class MyComplainAdapter extends BaseQuickAdapter<Complain, BaseViewHolder> {

    public MyComplainAdapter() {
        super(R.layout.item_my_complain);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Complain item) {
        // The values are set as they come, with no formatting of the time.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_reason, item.getReason())
                .setText(R.id.tv_create_time, item.getCreateTime());
    }
}

/*
 * Shows one AgentApply per row: a title chosen from the apply type, then the area name and the
 * creation time exactly as the bean gives them.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AgentApply;

public class ApplyListAdapter extends BaseQuickAdapter<AgentApply, BaseViewHolder> {

    public ApplyListAdapter() {
        super(R.layout.item_apply_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AgentApply item) {
        // Only applyType 0 gets the first label; every other value, unknown ones included, gets
        // the second.
        helper.setText(R.id.tv_title, item.getApplyType() == 0 ?"省代理":"区代理")
                .setText(R.id.tv_area,item.getAreaName())
                .setText(R.id.tv_time,item.getCreateTime());
    }
}

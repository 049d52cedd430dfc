/*
 * Binds each ModifyRecord to an item_modify_record row showing the old and new payment dates, the
 * change time and a sequence label.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.ModifyRecord;
import com.syririo.linahu.aliowner.util.NumberUtil;

public class ModifyRecordAdapter extends BaseQuickAdapter<ModifyRecord,BaseViewHolder> {
    public ModifyRecordAdapter() {
        super(R.layout.item_modify_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ModifyRecord item) {
        // The sequence label uses the holder's adapter position, which counts header views; with
        // the single header added by ModifyRecordView, the first record sits at position 1.
        helper.setText(R.id.tvOldDate,item.getOld_payment_date())
        .setText(R.id.tvNewDate,item.getNew_payment_date())
                .setText(R.id.tv_CreateTime,"更改日期："+item.getCreate_time())
                .setText(R.id.tv_Index,"第"+ NumberUtil.format(helper.getAdapterPosition())+"次");

    }
}

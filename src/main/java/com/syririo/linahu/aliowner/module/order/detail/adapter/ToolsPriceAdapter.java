/*
 * Lists an order's tools with their prices, one OrderToolsBean per row in item_tools_price_2.
 */
package com.syririo.linahu.aliowner.module.order.detail.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.OrderDetail;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class ToolsPriceAdapter extends BaseQuickAdapter<OrderDetail.OrderToolsBean,BaseViewHolder> {

    public ToolsPriceAdapter() {
        super(R.layout.item_tools_price_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail.OrderToolsBean item) {
        // The name goes to tv_name and the price to tv_price as a yen sign plus MoneyFormatter's
        // text; the calls chain because setText returns the holder.
        helper.setText(R.id.tv_name,item.getTools_name())
        .setText(R.id.tv_price,"¥"+ MoneyFormatter.format(item.getTools_price()));
    }
}

package com.syririo.linahu.aliowner.module.order.invoice.trade.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Trade;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

/**
 * One trade per row: what it was, when, and the amount, "+" for income (tr_type 1) and "-" for
 * expense; tv_delete is a child click that deletes the record.
 */
public class TradeAdapter extends BaseQuickAdapter<Trade, BaseViewHolder> {

    public TradeAdapter() {
        super(R.layout.item_trade);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Trade item) {
        // Any tr_type other than 1, including 0 or an unknown value, is shown as an expense with
        // "-".
        String prefix = item.getTr_type() == 1 ? "+" : "-";
        // tv_delete is registered as a child click so TradeListView's child-click listener gets
        // it; a tap elsewhere on the row does nothing here.
        helper.setText(R.id.tv_describe, item.getDescribe())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setText(R.id.tv_money, prefix + "￥" + MoneyFormatter.format(item.getMoney()))
                .addOnClickListener(R.id.tv_delete);
    }
}

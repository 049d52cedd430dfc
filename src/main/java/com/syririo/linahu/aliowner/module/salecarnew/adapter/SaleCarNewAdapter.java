/*
 * Binds one car on sale to each row of item_sale_car_new, for both the market list and the user's
 * own list. The deletable flag is fixed at construction. It decides whether the delete button
 * shows and whether its taps go to the adapter's child click listener.
 */
package com.syririo.linahu.aliowner.module.salecarnew.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.SaleCarNew;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

/**
 * One car on sale per row: cover, title, price, region and date. With deletable set, tv_delete
 * shows and is a child click.
 */
public class SaleCarNewAdapter extends BaseQuickAdapter<SaleCarNew, BaseViewHolder> {

    private final boolean deletable;

    public SaleCarNewAdapter(boolean deletable) {
        super(R.layout.item_sale_car_new);
        this.deletable = deletable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleCarNew item) {
        // Price is "￥" plus the formatted amount, and the area joins province and city with a
        // dash. setGone shows tv_delete only when deletable is true.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "￥" + MoneyFormatter.format(item.getPrice()))
                .setText(R.id.tv_area, item.getProvince() + "-" + item.getCity())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setGone(R.id.tv_delete, deletable);
        if (deletable) {
            helper.addOnClickListener(R.id.tv_delete);
        }
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // A null cover skips the image load, leaving whatever the image view already holds.
        if (item.getCover() != null) {
            GlideUtils.loadCenterCrop(ivCover.getContext(), item.getCover(), ivCover);
        }
    }
}

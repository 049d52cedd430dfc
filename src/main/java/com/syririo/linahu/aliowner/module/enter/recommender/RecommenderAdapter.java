/*
 * Binds each Recommender to an item_recommender row, showing its info text and checking the row's
 * box only when that row's adapter position equals the stored selected position, so at most one
 * row appears checked.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Recommender;

public class RecommenderAdapter extends BaseQuickAdapter<Recommender, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as checked even before any selection is made.
     */
    private int selectedPosition = 0;
    public RecommenderAdapter() {
        super(R.layout.item_recommender);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, Recommender item) {
        helper.setText(R.id.tvInfo,item.getInfo())
                .setChecked(R.id.cbRecommender,helper.getAdapterPosition() == selectedPosition);
    }
}

/*
 * The base adapter holds the tonnage strings and gets one holder per row from createViewHolder.
 * Each holder shows one string as the text of its tag.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;

/**
 * Shows the job tonnages of a truck crane as read-only tags, one per value of its comma-separated
 * list.
 */
public class WeightAdapter extends BaseRecyclerAdapter<String, WeightAdapter.WeightViewHolder> {

    @Override
    protected WeightViewHolder createViewHolder(ViewGroup parent) {
        return new WeightViewHolder(parent);
    }

    public static final class WeightViewHolder extends BaseViewHolder2<String> {
        private final TextView tvWeight;

        public WeightViewHolder(ViewGroup parent) {
            super(parent);
            // Looked up once per holder, so a recycled row only has its text reset in bind.
            tvWeight = getItemView().findViewById(R.id.tv_weight);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_car_detail_weight;
        }

        @Override
        public void bind(String weight, int position) {
            // The string is shown exactly as given, with no unit or formatting added. The position
            // argument is not used.
            tvWeight.setText(weight);
        }
    }
}

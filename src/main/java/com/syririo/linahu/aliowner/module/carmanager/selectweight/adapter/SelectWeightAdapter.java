/*
 * Shows a list of WorkWeight items as rows with a checkbox and a tonnage label. A tap on a row is
 * passed to a listener and does not change the checkbox itself.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.WorkWeight;

public class SelectWeightAdapter extends BaseRecyclerAdapter<WorkWeight, SelectWeightAdapter.SelectWeightAdapterViewHolder> {

    /**
     * Must be set through setOnWeightCheckListener before any row is tapped, because the row click
     * handler calls it with no null check.
     */
    OnWeightCheckListener listener;

    public void setOnWeightCheckListener(OnWeightCheckListener listener) {
        this.listener = listener;
    }


    @Override
    protected SelectWeightAdapterViewHolder onCreateHolder(ViewGroup parent) {
        return new SelectWeightAdapterViewHolder(parent, this);

    }

    public interface OnWeightCheckListener {
        /**
         * Receives the row position and the requested new state. bind sets the checkbox only from
         * the item's checked flag, so the row shows the new state only after the item is updated
         * and bound again.
         */
        void onCheckChanged(int position, boolean checked);
    }


    public static final class SelectWeightAdapterViewHolder extends BaseViewHolder2<WorkWeight> {


        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.tvWeight)
        TextView tvWeight;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;

        SelectWeightAdapter adapter;

        public SelectWeightAdapterViewHolder(ViewGroup parent, SelectWeightAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bind(WorkWeight data, int pos) {
            tvWeight.setText(data.getWorkTonnage());
            cb_check.setChecked(data.isChecked());
            // The whole row acts as the toggle and asks for the opposite of what is shown, so a
            // checked box reports false; pos is the position captured when the row was bound.
            llCheck.setOnClickListener(v -> {
                adapter.listener.onCheckChanged(pos, !cb_check.isChecked());
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_weight_recycler;
        }


    }
}

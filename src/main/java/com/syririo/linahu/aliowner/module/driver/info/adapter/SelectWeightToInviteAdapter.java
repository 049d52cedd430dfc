/*
 * Shows a list of Weight items as rows of tonnage text with a check box, of which a single row,
 * tracked by position, is checked at a time, and reports a row tap to a listener. The adapter owns
 * the selected position, and each view holder keeps a reference to the adapter so it can read that
 * position while binding and change it on tap. A tap stores the new position, redraws every row so
 * the old check clears, then calls the listener.
 */
package com.syririo.linahu.aliowner.module.driver.info.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Weight;

public class SelectWeightToInviteAdapter extends BaseRecyclerAdapter<Weight, SelectWeightToInviteAdapter.SelectWeightToInviteAdapterViewHolder> {
    /**
     * Starts at 0, so the first row shows as checked before any tap. It is a list position, not a
     * weight id, so callers map it back to the item themselves.
     */
    int selectedPosition = 0;
    /**
     * Must be set through setListener before any row can be tapped, because the click handler
     * calls it without a null check.
     */
    OnWeightSelectListener listener;


    @Override
    protected SelectWeightToInviteAdapterViewHolder onCreateHolder(ViewGroup viewGroup) {
        return new SelectWeightToInviteAdapterViewHolder(viewGroup, this);
    }

    public static final class SelectWeightToInviteAdapterViewHolder extends BaseViewHolder2<Weight> {
        @BindView(R.id.tvWeight)
        TextView tvWeight;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.cl_weight)
        ConstraintLayout cl_weight;
        SelectWeightToInviteAdapter adapter;

        public SelectWeightToInviteAdapterViewHolder(ViewGroup parent, SelectWeightToInviteAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weight_to_invite;
        }

        @Override
        public void bindData(Weight item, int position) {
            tvWeight.setText(item.getVehicleTonnage());
            // Rows are recycled, so the check box is set in both branches; otherwise a reused row
            // could keep the check of the item it showed before.
            if (adapter.selectedPosition == position) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }
            // The lambda captures this bind's position, and every rebind installs a new handler,
            // so the value matches the row shown. notifyDataSetChanged rebinds all rows so the
            // previous check clears before the listener learns of the new position.
            cl_weight.setOnClickListener(view -> {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onWeightSelected(position);
            });

        }
    }

    public void setListener(OnWeightSelectListener listener) {
        this.listener = listener;
    }

    public interface OnWeightSelectListener {
        void onWeightSelected(int position);
    }
}

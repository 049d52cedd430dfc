/*
 * Backs the history address list. Each row shows a checkbox, the address text and a delete link.
 * The adapter keeps its own selectedPosition, which bind reads to check exactly one row. A row tap
 * updates that position, redraws all rows and reports the position to the listener; a delete tap
 * reports the address id instead. setData clears the selection whenever a new list arrives.
 */
package com.syririo.linahu.aliowner.module.order.makeup.historyaddress.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.WorkAddress;

import java.util.List;

public class HistoryAddressAdapter extends BaseRecyclerAdapter<WorkAddress, HistoryAddressAdapter.HistoryAddressAdapterViewHolder> {

    /**
     * Must be set before any row is tapped, because both click handlers call it directly.
     */
    OnItemActionListener listener;
    /**
     * -1 means no row is checked. The activity keeps a copy of its own, which it updates through
     * onItemSelected.
     */
    private int selectedPosition = -1;

    public void setOnItemActionListener(OnItemActionListener l) {
        listener = l;
    }

    @Override
    public void setData(List<WorkAddress> list) {
        // Reset before the base class redraws, so every new row binds unchecked.
        selectedPosition = -1;
        super.setData(list);
    }

    @Override
    protected HistoryAddressAdapterViewHolder createViewHolder(ViewGroup parent) {
        // The holder gets this adapter so it can read and write selectedPosition and reach the
        // listener.
        return new HistoryAddressAdapterViewHolder(parent, this);
    }

    public interface OnItemActionListener {
        void onItemSelected(int position);

        void onDeleteClick(int id);
    }

    public static final class HistoryAddressAdapterViewHolder extends BaseViewHolder2<WorkAddress> {
        @BindView(R.id.cl_address)
        ConstraintLayout cl_address;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        HistoryAddressAdapter adapter;

        public HistoryAddressAdapterViewHolder(ViewGroup parent, HistoryAddressAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bind(WorkAddress address, int position) {
            tvAddress.setText(address.showAddress());
            // Rows are recycled, so the checkbox is set in both branches; otherwise a reused row
            // could keep an old check.
            if (adapter.selectedPosition == position) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }
            // The listeners are reassigned on every bind, so they capture this row's current
            // position and address.
            cl_address.setOnClickListener(v -> {
                adapter.selectedPosition = position;
                // Redrawing every row unchecks the old pick. For example, going from row 0 to row
                // 2 sets selectedPosition to 2, and the rebind checks only row 2.
                adapter.notifyDataSetChanged();
                adapter.listener.onItemSelected(position);
            });
            tvDelete.setOnClickListener(v -> {
                // Sends the server id, not the position, because the activity deletes by id.
                adapter.listener.onDeleteClick(address.getId());
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history_address;
        }


    }

}

/*
 * Shows a list of SingleSelect titles with one row marked as chosen. The adapter keeps
 * selectedPosition, and each holder compares the position it is bound to against that value to
 * show the check icon and set the title's selected state. A row click stores the new position,
 * redraws every row and then calls the listener. Holders receive the adapter itself so they can
 * read and write this shared state.
 */
package com.syririo.linahu.aliowner.module.common.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.SingleSelect;

/**
 * @describe
 */

public class SingleSelectAdapter extends BaseRecyclerAdapter<SingleSelect, SingleSelectAdapter.SingleSelectViewHolder> {
    public SingleSelectAdapter.OnSelectListener listener;

    /**
     * Starts at 0, so the first row is marked before any click; an empty list simply shows nothing
     * marked.
     */
    int selectedPosition = 0;


    public void setOnSelectListener(SingleSelectAdapter.OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected SingleSelectViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SingleSelectViewHolder(parent,this);
    }


    public static final class SingleSelectViewHolder extends BaseViewHolder2<SingleSelect> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.cl_select)
        ConstraintLayout cl_select;
       /**
        * Back reference that gives each row access to the shared selectedPosition and listener.
        */
       SingleSelectAdapter adapter;

        public SingleSelectViewHolder (ViewGroup parent,SingleSelectAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_single_select_check;
        }

        @Override
        public void bind(SingleSelect singleSelect, int position) {
            tvTitle.setText(singleSelect.getTitle());
            if (adapter.selectedPosition == position) {
                tvTitle.setSelected(true);
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setSelected(false);
                ivCheck.setVisibility(View.GONE);
            }
            cl_select.setOnClickListener(view -> {
                // The position is the one captured at bind time; notifyDataSetChanged rebinds
                // every row, which is what clears the check from the row chosen before.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                // The listener is called without a null check, so setOnSelectListener must run
                // before the first click.
                adapter.listener.onSelect(position);
            });

        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}

/*
 * Shows a single-choice list of SingleSelect titles. The adapter holds the one selected position,
 * and each holder marks its row by comparing that position with its own. A tap stores the new
 * position, redraws every row so the old mark clears, then reports the position to
 * SingleSelectListener.
 */
package com.syririo.linahu.aliowner.module.carmanager.list.adapter;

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

public class SingleSelectAdapter extends BaseRecyclerAdapter<SingleSelect, SingleSelectAdapter.SingleSelectViewHolder> {
    /**
     * Starts at 0, so the first row appears selected before any tap. An empty list simply shows no
     * selection.
     */
    int selectedPosition = 0;
    public SingleSelectListener listener;

    public void setListener(SingleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected SingleSelectViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SingleSelectViewHolder(parent, this);
    }

    public static final class SingleSelectViewHolder extends BaseViewHolder2<SingleSelect> {

        @BindView(R.id.cl_select)
        ConstraintLayout cl_select;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        SingleSelectAdapter adapter;

        public SingleSelectViewHolder(ViewGroup parent, SingleSelectAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_single_select;
        }

        @Override
        public void bind(SingleSelect item, int position) {
            tvTitle.setText(item.getTitle());
            if (adapter.selectedPosition == position) {
                tvTitle.setSelected(true);
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setSelected(false);
                ivCheck.setVisibility(View.GONE);
            }
            cl_select.setOnClickListener(v->{
               adapter.selectedPosition=position;
               // A full redraw is needed because the previously selected row has to be rebound to
               // hide its check icon.
               adapter.notifyDataSetChanged();
               // Called after the redraw is requested; the listener must be set before any row is
               // tapped.
               adapter.listener.onSelected(position);
            });
        }
    }


    public interface SingleSelectListener {
        void onSelected(int selectedPosition);
    }
}

/*
 * Adapter for the history RecyclerView. BaseRecyclerAdapter holds the data, and createViewHolder
 * returns a new row holder each time it is called. Each holder declares item_history_car_owner as
 * its layout, and bindData fills the row from one CarOwnerHistory: a circular avatar, the user
 * name, the contract period and a relieve-type label.
 */
package com.syririo.linahu.aliowner.module.carowner.history.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.CarOwnerHistory;
import com.syririo.linahu.aliowner.util.GlideUtils;

public class HistoryCarOwnerAdapter extends BaseRecyclerAdapter<CarOwnerHistory, HistoryCarOwnerAdapter.HistoryCarOwnerAdapterViewHolder> {


    @Override
    protected HistoryCarOwnerAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new HistoryCarOwnerAdapterViewHolder(parent);
    }

    /**
     * A static nested holder, so it has no reference to the adapter. Its widget fields are
     * assigned by the matching ViewBinding class.
     */
    public final static class HistoryCarOwnerAdapterViewHolder extends BaseViewHolder2<CarOwnerHistory> {
        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;
        @BindView(R.id.tvContractTerm)
        TextView tvContractTerm;
        @BindView(R.id.tvRelieveType)
        TextView tvRelieveType;
        public HistoryCarOwnerAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history_car_owner;
        }

        @Override
        public void bindData(CarOwnerHistory data, int position) {
            // Without a header URL the image is cleared.
            if(data.getHeader()!=null){
                GlideUtils.loadCircle(getContext(),data.getHeader(),ivHeadImg);
            }else{
                Glide.with(getContext()).clear(ivHeadImg);
            }

            tvRealName.setText(data.getUserName());
            // A begin time "A" and an end time "B" produce "A至B". A null value is printed as the
            // text "null".
            tvContractTerm.setText(data.getContractBeginTime()+"至"+data.getContractEndTime());
            // A relieveType of 1 shows R.string.application, and every other value, 0 included,
            // shows R.string.revoke.
            tvRelieveType.setText(data.getRelieveType()==1?getContext().getResources().getString(R.string.application):getContext().getResources().getString(R.string.revoke));

        }
    }
}

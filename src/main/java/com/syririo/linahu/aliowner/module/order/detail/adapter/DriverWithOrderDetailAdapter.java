/*
 * Renders each driver attached to an order as one list row. BaseRecyclerAdapter gets a holder from
 * createViewHolder, and the holder supplies its own layout id. bind then fills the avatar, the
 * name and a phone button from a DriverWithOrder, and tapping the phone icon opens a
 * CallPhoneDialog for that row's mobile number.
 */
package com.syririo.linahu.aliowner.module.order.detail.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.DriverWithOrder;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;

public class DriverWithOrderDetailAdapter extends BaseRecyclerAdapter<DriverWithOrder,DriverWithOrderDetailAdapter.DriverWithOrderDetailAdapterViewHolder> {
    @Override
    protected DriverWithOrderDetailAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new DriverWithOrderDetailAdapterViewHolder(parent);
    }

    public static final class DriverWithOrderDetailAdapterViewHolder extends BaseViewHolder2<DriverWithOrder> {
        @BindView(R.id.iv_driver)
        ImageView ivDriver;
        @BindView(R.id.tv_driver)
        TextView tvDriver;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        public DriverWithOrderDetailAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        /**
         * This runs for every row shown, recycled rows included, so both branches set the image
         * view. Clearing it in the else branch stops an avatar from a previous row staying on
         * screen.
         */
        @Override
        public void bind(DriverWithOrder data, int pos) {
            // The avatar is loaded only when a header is present, and cleared otherwise.
            if (data.getHeader()!=null){
                GlideUtils.loadCircle(getContext(),data.getHeader(),ivDriver);
            }else{
                Glide.with(getContext()).clear(ivDriver);
            }
            tvDriver.setText(data.getUserName());
            // The listener is replaced on every bind and captures this call's data, so a recycled
            // row dials the driver it now shows.
            ivPhone.setOnClickListener(v -> {
                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                dialog.setPhone(data.getMobile());
                dialog.show();
            });
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_driver_with_order_detail;
        }
    }
}

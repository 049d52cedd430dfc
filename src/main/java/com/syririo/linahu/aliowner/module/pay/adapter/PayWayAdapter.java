/*
 * Lists payment methods and keeps one chosen by its code. A row's click stores that code in the
 * adapter, redraws every row so the rows matching the code show the checked icon, then tells the
 * listener. Rows read the selection and the listener through the adapter they are given at
 * creation.
 */
package com.syririo.linahu.aliowner.module.pay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.PayWay;

/**
 * Payment methods of the pay dialog: logo, description and a check mark on the selected one. The
 * selection is kept as the method's code (PayWay.getPayWay()), so it survives a change of the list.
 */
public class PayWayAdapter extends BaseRecyclerAdapter<PayWay, PayWayAdapter.PayWayViewHolder> {

    /**
     * Code of the chosen method, compared with PayWay.getPayWay() in bind. It starts at 0, so
     * before any call a method whose code is 0 shows as checked.
     */
    private int selectedPayWay;
    private OnPayWayListener listener;

    public void setSelectedPayWay(int selectedPayWay) {
        this.selectedPayWay = selectedPayWay;
        // Every row is rebound, since the old and new checked rows can be anywhere in the list.
        notifyDataSetChanged();
    }

    public void setOnPayWayListener(OnPayWayListener listener) {
        this.listener = listener;
    }

    @Override
    protected PayWayViewHolder createViewHolder(ViewGroup parent) {
        // The holder gets the adapter itself, so bind reads the current selection and listener
        // rather than values taken at creation.
        return new PayWayViewHolder(parent, this);
    }

    public interface OnPayWayListener {
        void onSelected(PayWay payWay);
    }

    public static final class PayWayViewHolder extends BaseViewHolder2<PayWay> {
        private final PayWayAdapter adapter;
        private final View clPayWay;
        private final ImageView ivLogo;
        private final TextView tvDesc;
        private final ImageView ivCheck;

        public PayWayViewHolder(ViewGroup parent, PayWayAdapter adapter) {
            super(parent);
            this.adapter = adapter;
            View itemView = getItemView();
            clPayWay = itemView.findViewById(R.id.cl_pay_way);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pay_way;
        }

        @Override
        public void bind(PayWay payWay, int position) {
            ivLogo.setImageResource(payWay.getLogoUrl());
            tvDesc.setText(payWay.getDesc());
            ivCheck.setImageResource(payWay.getPayWay() == adapter.selectedPayWay ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            // The selection is stored and the rows redrawn before the listener runs, so the
            // listener already sees the new check marks. A null listener just skips the callback.
            clPayWay.setOnClickListener(v -> {
                adapter.setSelectedPayWay(payWay.getPayWay());
                if (adapter.listener != null) {
                    adapter.listener.onSelected(payWay);
                }
            });
        }
    }
}

/*
 * Lists the contact leaders of one order, one row per leader, each with a name line, a mobile line
 * and a phone icon that opens a call dialog for that number. The adapter keeps the context it was
 * built with. Each holder stores the adapter so its click handler can reach that context, because
 * the holder is a static class with no outer instance.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Leader;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;

public class LeaderWithOrderAdapter extends BaseRecyclerAdapter<Leader, LeaderWithOrderAdapter.LeaderWithOrderAdapterViewHolder> {
    private Context context;

    public LeaderWithOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected LeaderWithOrderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the adapter in gives the new holder its route to the dialog's context.
        return new LeaderWithOrderAdapterViewHolder(parent, this);
    }

    public static final class LeaderWithOrderAdapterViewHolder extends BaseViewHolder2<Leader> {
        @BindView(R.id.tv_user_realname)
        TextView tvUserRealName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.iv_cell_phone)
        ImageView ivPhone;
        LeaderWithOrderAdapter adapter;

        public LeaderWithOrderAdapterViewHolder(ViewGroup parent, LeaderWithOrderAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.content_item_rcv_leader_with_order;
        }

        @Override
        public void bind(final Leader leader, int position) {
            // A leader with name A and mobile M shows "A M" here, and M again in the mobile text.
            tvUserRealName.setText(leader.getUserName() + " " + leader.getMobile());
            tvMobile.setText(leader.getMobile());
            // The listener is replaced on every bind, so a recycled row dials its current leader
            // rather than the one it showed before.
            ivPhone.setOnClickListener(v -> {
                CallPhoneDialog callDialog = new CallPhoneDialog(adapter.context);
                callDialog.setPhone(leader.getMobile());
                callDialog.show();
            });
        }
    }
}

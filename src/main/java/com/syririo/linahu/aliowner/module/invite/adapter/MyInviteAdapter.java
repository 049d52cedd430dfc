/*
 * Shows one invite per row and turns each row's reject and accept buttons into calls on an
 * InviteActionListener. Every holder keeps its adapter so that, when a confirm dialog's sure
 * button is pressed, it reads the adapter's current listener and reports the row position and
 * invite type. The listener must be set before any button is confirmed, because bind dereferences
 * adapter.listener without a check. Pending rows show both buttons, and decided rows show a status
 * label instead.
 */
package com.syririo.linahu.aliowner.module.invite.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Invite;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

public class MyInviteAdapter extends BaseRecyclerAdapter<Invite, MyInviteAdapter.MyInviteAdapterViewHolder> {

    @Override
    protected MyInviteAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passes the adapter itself so the holder can reach the listener that setListener sets
        // later.
        return new MyInviteAdapterViewHolder(parent, this);
    }

    public void setListener(InviteActionListener listener) {
        this.listener = listener;
    }

    /**
     * Set by MyInviteView.bindListeners and read on every confirm.
     */
    MyInviteAdapter.InviteActionListener listener;

    public final static class MyInviteAdapterViewHolder extends BaseViewHolder2<Invite> {

        MyInviteAdapter adapter;

        public MyInviteAdapterViewHolder(ViewGroup parent, MyInviteAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }


        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;

        @BindView(R.id.tvRealName)
        TextView tvRealName;

        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;

        @BindView(R.id.tvInviteInfo)
        TextView tvInviteInfo;

        @BindView(R.id.tvContractTermStart)
        TextView tvContractTermStart;

        @BindView(R.id.tvContractTermEnd)
        TextView tvContractTermEnd;

        @BindView(R.id.ivMessage)
        ImageView ivMessage;

        @BindView(R.id.ivPhone)
        ImageView ivPhone;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.tvReject)
        TextView tvReject;

        @BindView(R.id.tvAccept)
        TextView tvAccept;


        @Override
        public void bind(Invite invite, int position) {
            // A missing header clears the image, so a recycled row does not keep another invite's
            // avatar.
            if (invite.getHeader() != null)
                GlideUtils.loadCircle(getContext(), invite.getHeader(), ivHeadImg);
            else
                Glide.with(getContext()).clear(ivHeadImg);
            tvRealName.setText(invite.getName());
            tvCreatedOn.setText(invite.getCreateTime());
            // The tonnage is placed before the vehicle type name, which is looked up by id.
            tvInviteInfo.setText("邀请你驾驶" + invite.getVehicleTonage() + OwnerHelper.vehicleTypeName(invite.getVehicleTypeId()));
            tvContractTermStart.setText(invite.getContractBeginTime());
            tvContractTermEnd.setText(invite.getContractEndTime());
            // At 0 (pending) both buttons show and the status is hidden, while 1 and 2 show a
            // decided label; any other value leaves the visibilities the recycled view already
            // had.
            if (invite.getInvititation() == 0) {
                tvStatus.setVisibility(View.GONE);
                tvReject.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.VISIBLE);
            } else if (invite.getInvititation() == 1) {
                tvStatus.setText("已接受");
                tvStatus.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
            } else if (invite.getInvititation() == 2) {
                tvStatus.setText("已拒绝");
                tvStatus.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
            }

            // Each bind builds new dialogs that capture this row's bind-time position and invite.
            ConfirmDialog rejectDialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            rejectDialog.setTitle("拒绝该邀请");
            rejectDialog.setListener((v -> {
                // Only the sure button fires the callback; any other view id does nothing here.
                if (v.getId() == R.id.tv_sure)
                    adapter.listener.onReject(position, invite.getType());
            }));
            tvReject.setOnClickListener((v -> {
                rejectDialog.show();
            }));

            ConfirmDialog acceptDialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            acceptDialog.setTitle("同意该邀请");
            acceptDialog.setListener((v -> {
                if (v.getId() == R.id.tv_sure) adapter.listener.onAccept(position, invite.getType());
            }));
            tvAccept.setOnClickListener((v -> {
                acceptDialog.show();
            }));

            // A new call dialog is created on each tap, using this invite's mobile number.
            ivPhone.setOnClickListener((v -> {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                callPhoneDialog.setPhone(invite.getMobile());
                callPhoneDialog.show();
            }));

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_invite;
        }
    }

    /**
     * type is passed through unchanged; MyInviteView sends type 0 to rejectInvite and any other
     * value to acceptInvite.
     */
    public interface InviteActionListener {
        void onReject(int position, int type);

        void onAccept(int position, int type);
    }

}

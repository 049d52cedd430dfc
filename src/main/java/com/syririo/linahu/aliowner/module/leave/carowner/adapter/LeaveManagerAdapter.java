/*
 * Shows one row per leave request and routes row actions to the listener set by the screen.
 * bindData fills the driver's avatar, name, vehicle type, creation time, leave dates, duration and
 * reason. It then picks the action area by state: 0 shows reject and accept, and any other value
 * shows a status text. Reject and accept ask for confirmation in a ConfirmDialog before calling
 * the listener with the row's id. Delete calls the listener at once and leaves the confirmation to
 * it.
 */
package com.syririo.linahu.aliowner.module.leave.carowner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.LeaveWithCarOwner;
import com.syririo.linahu.aliowner.util.DateUtil2;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

public class LeaveManagerAdapter extends BaseRecyclerAdapter<LeaveWithCarOwner, LeaveManagerAdapter.LeaveManagerAdapterViewHolder> {


    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Read by every row holder through its adapter reference, so it must be set before a row's
     * buttons are tapped.
     */
    OnItemActionListener actionListener;

    @Override
    protected LeaveManagerAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder keeps this adapter so its click handlers read the listener set at the time of
        // the click, not at bind time.
        return new LeaveManagerAdapterViewHolder(parent, this);
    }

    public static final class LeaveManagerAdapterViewHolder extends BaseViewHolder2<LeaveWithCarOwner> {

        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;
        @BindView(R.id.tvSkill)
        TextView tvSkill;
        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
        @BindView(R.id.tvLeaveDate)
        TextView tvLeaveDate;
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.tvReason)
        TextView tvReason;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvReject)
        TextView tvReject;
        @BindView(R.id.tvAccept)
        TextView tvAccept;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        LeaveManagerAdapter adapter;

        public LeaveManagerAdapterViewHolder(ViewGroup parent, LeaveManagerAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        /**
         * Each state branch sets the visibility of all three state views, so a recycled holder
         * never keeps buttons or status text from an earlier row.
         */
        @Override
        public void bindData(final LeaveWithCarOwner data, int position) {
            // The avatar is loaded only for a non-empty URL. A recycled row clears the previous
            // image when the URL is empty.
            if (data.getDriverLogo() != null && !data.getDriverLogo().isEmpty())
                GlideUtils.loadCircle(getContext(), data.getDriverLogo(), ivHeadImg);
            else
                Glide.with(getContext()).clear(ivHeadImg);
            tvRealName.setText(data.getDriverName());
            tvCreatedOn.setText(DateUtil2.formatTime(data.getCreateTime()));
            tvSkill.setText(data.getVehicleType());
            // Example: dates A and B are shown as "A至B", and a duration of 3 as "3天".
            tvLeaveDate.setText(data.getLeaveBeginDate() + "至" + data.getLeaveEndDate());
            tvDuration.setText(data.getDuration() + "天");
            if (data.getState() == 0) {
                tvStatus.setVisibility(View.GONE);
                tvReject.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                // State 1 reads as accepted; 2 and every other non-zero value read as rejected.
                if (data.getState() == 1) {
                    tvStatus.setText("已接受");
                } else {
                    tvStatus.setText("已拒绝");
                }
            }


            tvReason.setText(data.getReason());
            // A new pair of dialogs is created on every bind, each capturing this row's data so a
            // confirm acts on the record the row shows now.
            ConfirmDialog rejectDialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            rejectDialog.setTitle("拒绝该申请");
            rejectDialog.setListener(view -> {
                // Only the confirm view triggers the action; any other view, such as cancel, does
                // nothing here.
                if (view.getId() == R.id.tv_sure) {
                    adapter.actionListener.onRejectClick(data.getId());
                }
            });
            tvReject.setOnClickListener(view -> rejectDialog.show());


            ConfirmDialog acceptDialog = new ConfirmDialog(getContext(), "确定", "取消", false);
            acceptDialog.setTitle("同意该申请");
            acceptDialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    adapter.actionListener.onAcceptClick(data.getId());
                }
            });
            tvAccept.setOnClickListener(view -> acceptDialog.show());


            // No dialog here; the screen's onDeleteClick asks for confirmation before it sends the
            // delete.
            btnDelete.setOnClickListener(view -> {
                adapter.actionListener.onDeleteClick(data.getId());
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_leave;
        }
    }


    public interface OnItemActionListener {
        void onDeleteClick(long id);

        void onRejectClick(long id);

        void onAcceptClick(long id);
    }
}

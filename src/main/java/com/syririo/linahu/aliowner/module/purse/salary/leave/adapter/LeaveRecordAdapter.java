/*
 * Shows a list of LeaveWithDriver leave records, one row each, through BaseRecyclerAdapter, which
 * calls createHolder to get a holder for each row. Each holder keeps a reference to its adapter
 * and reads the adapter's mode on every bind, so a single setMode call changes how all rows
 * render. Mode 0 turns a numeric state into a fixed status label and hides the owner group. Any
 * other mode shows the record's own status text and its owner name. Rows already bound keep their
 * old look until they are bound again, so call setMode before rows are bound.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave.adapter;

import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.util.DateUtil;

public class LeaveRecordAdapter extends BaseRecyclerAdapter<LeaveWithDriver, LeaveRecordAdapter.LeaveRecordAdapterViewHolder> {
    @Override
    protected LeaveRecordAdapterViewHolder createHolder(ViewGroup parent) {
        return new LeaveRecordAdapterViewHolder(parent,this);
    }
    /**
     * Defaults to 0, which selects the state labels with no owner row; any nonzero value selects
     * the other layout.
     */
    private int mode = 0;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static final class LeaveRecordAdapterViewHolder extends BaseViewHolder2<LeaveWithDriver> {
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.tv_car_owner_name)
        TextView tvCarOwnerName;
        @BindView(R.id.tv_leave_date)
        TextView tvLeaveDate;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        @Override
        public int getLayoutId() {
            return R.layout.item_leave_record_adapter;
        }

        LeaveRecordAdapter adapter;

        public LeaveRecordAdapterViewHolder(ViewGroup parent, LeaveRecordAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bind(LeaveWithDriver item, int position) {
            // Shows the range as the two raw date strings joined by the character for "to", with
            // no reformatting.
            tvLeaveDate.setText(item.getLeaveBeginDate()+"至"+item.getLeaveEndDate());

            DateUtil.parse("yyyy-MM-dd", item.getLeaveEndDate());
            DateUtil.parse("yyyy-MM-dd", item.getLeaveBeginDate());

            // The duration is followed by the character for "days", so a duration of 3 shows as
            // "3天".
            tvDuration.setText(item.getDuration() + "天");
            //请假原因
            tvReason.setText(item.getReason());

            //请假状态
            if (adapter.mode == 0) {
                // State 0 shows pending review and 1 shows approved; every other value, including
                // unexpected ones, shows rejected.
                if (item.getState() == 0) {
                    tvStatus.setText("待审核");
                } else if (item.getState() == 1) {
                    tvStatus.setText("已准假");
                } else {
                    tvStatus.setText("已拒绝");
                }
                // Only approved rows are marked selected, so a selector on tvStatus can style them
                // differently. The else branch clears the flag because holders are reused for
                // other rows.
                if(item.getState()==1){
                    tvStatus.setSelected(true);
                }else {
                    tvStatus.setSelected(false);
                }
            } else {
                // In the other mode the numeric state is ignored, and the label is taken as text
                // straight from the record.
                tvStatus.setText(item.getStatus());
            }
            //所属车主
            if (adapter.mode == 0) {
                // Hiding the Group hides every view it references, so the owner row takes no space
                // in mode 0.
                group.setVisibility(View.GONE);
            } else {
                group.setVisibility(View.VISIBLE);
                tvCarOwnerName.setText(item.getOwner());
            }
        }
    }
}

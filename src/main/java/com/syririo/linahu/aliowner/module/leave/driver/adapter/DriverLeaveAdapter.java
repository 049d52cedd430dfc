/*
 * Binds each LeaveWithDriver into the item_leave_driver row through BaseQuickAdapter's convert.
 */
package com.syririo.linahu.aliowner.module.leave.driver.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;

/**
 * One leave request per row: the owner asked, the dates, the length, the reason and the answer
 * (state 0 waiting, 1 granted, otherwise refused).
 */
public class DriverLeaveAdapter extends BaseQuickAdapter<LeaveWithDriver, BaseViewHolder> {

    public DriverLeaveAdapter() {
        super(R.layout.item_leave_driver);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LeaveWithDriver item) {
        String state;
        // Any state other than 0 or 1, negative values included, is shown as refused.
        if (item.getState() == 0) {
            state = "待审核";
        } else if (item.getState() == 1) {
            state = "已准假";
        } else {
            state = "已拒绝";
        }
        // The two dates are joined with 至, and the duration is followed by the day unit 天.
        helper.setText(R.id.tv_owner, item.getOwner())
                .setText(R.id.tv_leave_date, item.getLeaveBeginDate() + "至" + item.getLeaveEndDate())
                .setText(R.id.tv_duration, item.getDuration() + "天")
                .setText(R.id.tv_reason, item.getReason())
                .setText(R.id.tv_status, state);
    }
}

/*
 * Copies six view references out of an inflated leave-record row into the fields of a
 * LeaveRecordAdapterViewHolder, so that bind can fill them without doing lookups of its own. Each
 * lookup uses ButterKnife's Utils.findRequiredViewAsType, which fails if an id is absent or
 * belongs to a view of another type, and puts the quoted field name in its error message.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class LeaveRecordAdapter$LeaveRecordAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LeaveRecordAdapter$LeaveRecordAdapterViewHolder_ViewBinding(LeaveRecordAdapter.LeaveRecordAdapterViewHolder target, View source) {
        // The row layout must contain every id below, including the Group that bind uses to hide
        // the owner row.
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.tvLeaveDate = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'tvLeaveDate'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

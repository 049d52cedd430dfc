package com.syririo.linahu.aliowner.module.purse.salary.leave.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the holder's fields to views by resource id. Each lookup is required, so a layout that
 * lacks one of these views fails when the holder is created.
 */
public final class LeaveRecordAdapter$LeaveRecordAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LeaveRecordAdapter$LeaveRecordAdapterViewHolder_ViewBinding(LeaveRecordAdapter.LeaveRecordAdapterViewHolder target, View source) {
        target.group = Utils.findRequiredViewAsType(source, 2131231328, "field 'group'", Group.class);
        target.tvLeaveDate = Utils.findRequiredViewAsType(source, 2131232555, "field 'tvLeaveDate'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, 2131232457, "field 'tvDuration'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, 2131232725, "field 'tvReason'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, 2131232845, "field 'tvStatus'", TextView.class);
        target.tvCarOwnerName = Utils.findRequiredViewAsType(source, 2131232320, "field 'tvCarOwnerName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

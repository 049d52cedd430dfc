/*
 * Fills the eleven view fields of a leave row holder from the row view by id, with one
 * findRequiredViewAsType call per field. Each lookup casts to the class of the holder's field: one
 * ImageView, nine TextViews and one Button. The holder reads these fields in bindData, so each id
 * must exist in the row layout the holder inflates. The quoted field name identifies the field in
 * the error raised when a lookup fails.
 */
package com.syririo.linahu.aliowner.module.leave.carowner.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class LeaveManagerAdapter$LeaveManagerAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public LeaveManagerAdapter$LeaveManagerAdapterViewHolder_ViewBinding(LeaveManagerAdapter.LeaveManagerAdapterViewHolder target, View source) {
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvSkill =Utils.findRequiredViewAsType(source,  R.id.tvSkill, "field 'tvSkill'", TextView.class);
    target.tvCreatedOn =Utils.findRequiredViewAsType(source,  R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.tvLeaveDate =Utils.findRequiredViewAsType(source,  R.id.tvLeaveDate, "field 'tvLeaveDate'", TextView.class);
    target.tvDuration =Utils.findRequiredViewAsType(source,  R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvReason=Utils.findRequiredViewAsType(source,  R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvStatus =Utils.findRequiredViewAsType(source,  R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // tvReject and tvAccept are TextViews used as buttons; bindData attaches their click
    // listeners.
    target.tvReject =Utils.findRequiredViewAsType(source,  R.id.tvReject, "field 'tvReject'", TextView.class);
    target.tvAccept =Utils.findRequiredViewAsType(source,  R.id.tvAccept, "field 'tvAccept'", TextView.class);
    target.btnDelete =Utils.findRequiredViewAsType(source,  R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  // Bound views are not cleared.
  @Override
  public void unbind() {
  }
  
}

/*
 * Binds the refund-detail screen's fields: the constructor looks up each required view by id in
 * the source view and assigns it, cast to the field's type, into the target. A missing id or a
 * view of the wrong type makes Utils.findRequiredViewAsType throw, and the quoted field
 * description appears in that error.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class RefundDetailView_ViewBinding implements Unbinder
{
  @UiThread
  public RefundDetailView_ViewBinding(RefundDetailView target, View source) {
    // The quoted description string serves only as the error text if this lookup fails.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    // tvConsultativeHistory is bound as a TextView because the screen sets a click listener and
    // visibility on it.
    target.tvConsultativeHistory = Utils.findRequiredViewAsType(source, R.id.tv_consultative_history, "field 'tvConsultativeHistory'", TextView.class);
    // This one is a LinearLayout, not a TextView; the cast type must match the layout element or
    // the lookup throws.
    target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_call_servicer, "field 'llCallServicer'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvDeductedAmount = Utils.findRequiredViewAsType(source, R.id.tv_deducted_amount, "field 'tvDeductedAmount'", TextView.class);
    // tv_refund_amount_2 feeds tvRefundAmount2, the second display of the refund amount that
    // showRefundDetail fills.
    target.tvRefundAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_2, "field 'tvRefundAmount2'", TextView.class);
  }

  /**
   * Leaves every bound field assigned; no references are cleared here.
   */
  @Override
  public void unbind() {
  }
}

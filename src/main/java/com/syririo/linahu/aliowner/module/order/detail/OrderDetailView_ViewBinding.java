/*
 * Fills OrderDetailView's widget fields with views found by id under a source view, all inside the
 * constructor. Each Utils.findRequiredViewAsType call looks up one id, casts the view to the
 * stated class and assigns the field; the quoted field name is used only in the message of the
 * exception raised when the id is absent or the view has another type. The lookups run one after
 * another, so the first failing id stops the constructor and leaves every later field unassigned.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Butter Knife's Unbinder; the binding keeps no reference to target or source, so there
 * is nothing for unbind to release.
 */
public class OrderDetailView_ViewBinding implements Unbinder {
  /**
   * target is the OrderDetailView whose fields are filled and source is the root searched for
   * every id below; neither is stored after the constructor returns.
   */
  @UiThread
  public OrderDetailView_ViewBinding(OrderDetailView target, View source) {
    // The status container and the SmartRefreshLayout come first, so a layout lacking either fails
    // before any order field is set.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Three header texts, each bound as a plain TextView, so the layout may use any TextView
    // subclass under these ids.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tvRefundDetail, "field 'tvRefundDetail'", TextView.class);
    target.tvConsultativeHistory = Utils.findRequiredViewAsType(source, R.id.tvConsultativeHistory, "field 'tvConsultativeHistory'", TextView.class);
    // User block: name and mobile texts plus the phone icon, typed as an ImageView.
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tvUserRealName, "field 'tvUserRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    // Car block: four TextViews bound under ids that match their field names.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tvCarStatus, "field 'tvCarStatus'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tvPlateNumber, "field 'tvPlateNumber'", TextView.class);
    // Four option groups share one shape, a LinearLayout with its ImageView and TextView; adding a
    // fifth group needs all three ids in the layout, or the constructor throws at the first one
    // missing.
    target.llOption1 = Utils.findRequiredViewAsType(source, R.id.llOption1, "field 'llOption1'", LinearLayout.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.ivOption1, "field 'ivOption1'", ImageView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tvOption1, "field 'tvOption1'", TextView.class);
    target.llOption2 = Utils.findRequiredViewAsType(source, R.id.llOption2, "field 'llOption2'", LinearLayout.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.ivOption2, "field 'ivOption2'", ImageView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tvOption2, "field 'tvOption2'", TextView.class);
    target.llOption3 = Utils.findRequiredViewAsType(source, R.id.llOption3, "field 'llOption3'", LinearLayout.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.ivOption3, "field 'ivOption3'", ImageView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tvOption3, "field 'tvOption3'", TextView.class);
    target.llOption4 = Utils.findRequiredViewAsType(source, R.id.llOption4, "field 'llOption4'", LinearLayout.class);
    target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.ivOption4, "field 'ivOption4'", ImageView.class);
    target.tvOption4 = Utils.findRequiredViewAsType(source, R.id.tvOption4, "field 'tvOption4'", TextView.class);
    // Address text, then the day group (LinearLayout plus day-date, AM and PM texts) and the month
    // group (ConstraintLayout plus start and end texts); how these views nest is set by the
    // layout, not here.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llDayDateTime = Utils.findRequiredViewAsType(source, R.id.llDayDateTime, "field 'llDayDateTime'", LinearLayout.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tvDayDate, "field 'tvDayDate'", TextView.class);
    target.tvAMTime = Utils.findRequiredViewAsType(source, R.id.tvAMTime, "field 'tvAMTime'", TextView.class);
    target.tvPMTime = Utils.findRequiredViewAsType(source, R.id.tvPMTime, "field 'tvPMTime'", TextView.class);
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.clMonthDate, "field 'clMonthDate'", ConstraintLayout.class);
    target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tvMonthStartDate, "field 'tvMonthStartDate'", TextView.class);
    target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tvMonthEndDate, "field 'tvMonthEndDate'", TextView.class);
    // Order number with its copy text, creation time, remark and bill header, all as TextViews.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCopyOrderNo = Utils.findRequiredViewAsType(source, R.id.tvCopyOrderNo, "field 'tvCopyOrderNo'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvBillInfo = Utils.findRequiredViewAsType(source, R.id.tvBillInfo, "field 'tvBillInfo'", TextView.class);
    // Nine fee pairs follow, from ClassFee to OverTimeFee, each bound as a LinearLayout row then
    // its value TextView; both ids of a pair must exist in the layout.
    target.llClassFee = Utils.findRequiredViewAsType(source, R.id.llClassFee, "field 'llClassFee'", LinearLayout.class);
    target.tvClassFee = Utils.findRequiredViewAsType(source, R.id.tvClassFee, "field 'tvClassFee'", TextView.class);
    target.llSuperUpFee = Utils.findRequiredViewAsType(source, R.id.llSuperUpFee, "field 'llSuperUpFee'", LinearLayout.class);
    target.tvSuperUpFee = Utils.findRequiredViewAsType(source, R.id.tvSuperUpFee, "field 'tvSuperUpFee'", TextView.class);
    target.llTowerFee = Utils.findRequiredViewAsType(source, R.id.llTowerFee, "field 'llTowerFee'", LinearLayout.class);
    target.tvTowerFee = Utils.findRequiredViewAsType(source, R.id.tvTowerFee, "field 'tvTowerFee'", TextView.class);
    target.llCommanderFee = Utils.findRequiredViewAsType(source, R.id.llCommanderFee, "field 'llCommanderFee'", LinearLayout.class);
    target.tvCommanderFee = Utils.findRequiredViewAsType(source, R.id.tvCommanderFee, "field 'tvCommanderFee'", TextView.class);
    target.llInOutFee = Utils.findRequiredViewAsType(source, R.id.llInOutFee, "field 'llInOutFee'", LinearLayout.class);
    target.tvInOutFee = Utils.findRequiredViewAsType(source, R.id.tvInOutFee, "field 'tvInOutFee'", TextView.class);
    target.llDriverFee = Utils.findRequiredViewAsType(source, R.id.llDriverFee, "field 'llDriverFee'", LinearLayout.class);
    target.tvDriverFee = Utils.findRequiredViewAsType(source, R.id.tvDriverFee, "field 'tvDriverFee'", TextView.class);
    target.llSectionFee = Utils.findRequiredViewAsType(source, R.id.llSectionFee, "field 'llSectionFee'", LinearLayout.class);
    target.tvSectionFee = Utils.findRequiredViewAsType(source, R.id.tvSectionFee, "field 'tvSectionFee'", TextView.class);
    target.llFreightFee = Utils.findRequiredViewAsType(source, R.id.llFreightFee, "field 'llFreightFee'", LinearLayout.class);
    target.tvFreightFee = Utils.findRequiredViewAsType(source, R.id.tvFreightFee, "field 'tvFreightFee'", TextView.class);
    target.llOverTimeFee = Utils.findRequiredViewAsType(source, R.id.llOverTimeFee, "field 'llOverTimeFee'", LinearLayout.class);
    target.tvOverTimeFee = Utils.findRequiredViewAsType(source, R.id.tvOverTimeFee, "field 'tvOverTimeFee'", TextView.class);
    // Distance and total amount are bare TextViews with no row container, unlike the fee pairs
    // above.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // Work-time text, then the driver area: a text, two image-and-text pairs, a more icon, the
    // rcv_driver RecyclerView and a down icon; the recycler is only assigned here, with no adapter
    // or layout manager set.
    target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tvToSetWorkTime, "field 'tvToSetWorkTime'", TextView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.ivDriver, "field 'ivDriver'", ImageView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.ivDriver2 = Utils.findRequiredViewAsType(source, R.id.ivDriver2, "field 'ivDriver2'", ImageView.class);
    target.tvDriver2 = Utils.findRequiredViewAsType(source, R.id.tvDriver2, "field 'tvDriver2'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
    // Tonnage text, the cl_leader ConstraintLayout, and the name and sequence-number texts.
    target.tvWorkTonnage = Utils.findRequiredViewAsType(source, R.id.tvWorkTonnage, "field 'tvWorkTonnage'", TextView.class);
    target.cl_leader = Utils.findRequiredViewAsType(source, R.id.cl_leader, "field 'cl_leader'", ConstraintLayout.class);
    target.tvUseName = Utils.findRequiredViewAsType(source, R.id.tvUseName, "field 'tvUseName'", TextView.class);
    target.tvSequenceNumber = Utils.findRequiredViewAsType(source, R.id.tvSequenceNumber, "field 'tvSequenceNumber'", TextView.class);
    // From here several ids are snake_case while fields are camelCase, for example R.id.cl_refund
    // into clRefund; the description uses the field name, so a missing-view error names clRefund,
    // not cl_refund.
    target.clRefund = Utils.findRequiredViewAsType(source, R.id.cl_refund, "field 'clRefund'", ConstraintLayout.class);
    // Refund panel: reason and amount texts, then the refuse and agree controls, both typed as
    // TextView, so a Button in the layout also satisfies the cast.
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.btnRefuseRefund = Utils.findRequiredViewAsType(source, R.id.btn_refuse_refund, "field 'btnRefuseRefund'", TextView.class);
    target.btnAgreeRefund = Utils.findRequiredViewAsType(source, R.id.btn_agree_refund, "field 'btnAgreeRefund'", TextView.class);
    // Continue panel: a ConstraintLayout, the postpone time text and its two controls, bound agree
    // before refuse, the reverse of the refund and cancel panels; with all ids present the order
    // has no effect.
    target.clContinue = Utils.findRequiredViewAsType(source, R.id.cl_continue, "field 'clContinue'", ConstraintLayout.class);
    target.tvPostponeTime = Utils.findRequiredViewAsType(source, R.id.tv_postpone_time, "field 'tvPostponeTime'", TextView.class);
    target.btnAgreeContinue = Utils.findRequiredViewAsType(source, R.id.btn_agree_continue, "field 'btnAgreeContinue'", TextView.class);
    target.btnRefuseContinue = Utils.findRequiredViewAsType(source, R.id.btn_refuse_continue, "field 'btnRefuseContinue'", TextView.class);
    // Cancel panel, same shape as the refund panel: container, reason, amount, then refuse and
    // agree controls.
    target.clCancel = Utils.findRequiredViewAsType(source, R.id.cl_cancel, "field 'clCancel'", ConstraintLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvCancelAmount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_amount, "field 'tvCancelAmount'", TextView.class);
    target.btnRefuseCancel = Utils.findRequiredViewAsType(source, R.id.btn_refuse_cancel, "field 'btnRefuseCancel'", TextView.class);
    target.btnAgreeCancel = Utils.findRequiredViewAsType(source, R.id.btn_agree_cancel, "field 'btnAgreeCancel'", TextView.class);
    // This copy text is bound apart from tvSequenceNumber above; where it sits changes only which
    // id is reported first if several are missing.
    target.tvCopySequenceNumber = Utils.findRequiredViewAsType(source, R.id.tvCopySequenceNumber, "field 'tvCopySequenceNumber'", TextView.class);
    // Payment detail header, then five row-and-value pairs: DeductMoney, RefundMoney, AllyAmount,
    // TaxMoney and PlatformSubsidy.
    target.tvPayDetail = Utils.findRequiredViewAsType(source, R.id.tvPayDetail, "field 'tvPayDetail'", TextView.class);
    target.llDeductMoney = Utils.findRequiredViewAsType(source, R.id.llDeductMoney, "field 'llDeductMoney'", LinearLayout.class);
    target.tvDeductMoney = Utils.findRequiredViewAsType(source, R.id.tvDeductMoney, "field 'tvDeductMoney'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.llRefundMoney, "field 'llRefundMoney'", LinearLayout.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
    target.llAllyAmount = Utils.findRequiredViewAsType(source, R.id.llAllyAmount, "field 'llAllyAmount'", LinearLayout.class);
    target.tvAllyAmount = Utils.findRequiredViewAsType(source, R.id.tvAllyAmount, "field 'tvAllyAmount'", TextView.class);
    target.llTaxMoney = Utils.findRequiredViewAsType(source, R.id.llTaxMoney, "field 'llTaxMoney'", LinearLayout.class);
    target.tvTaxMoney = Utils.findRequiredViewAsType(source, R.id.tvTaxMoney, "field 'tvTaxMoney'", TextView.class);
    target.llPlatformSubsidy = Utils.findRequiredViewAsType(source, R.id.llPlatformSubsidy, "field 'llPlatformSubsidy'", LinearLayout.class);
    target.tvPlatformSubsidy = Utils.findRequiredViewAsType(source, R.id.tvPlatformSubsidy, "field 'tvPlatformSubsidy'", TextView.class);
    // The settle row is the only container here followed by two value texts, money and state,
    // rather than one.
    target.llSettleInfo = Utils.findRequiredViewAsType(source, R.id.llSettleInfo, "field 'llSettleInfo'", LinearLayout.class);
    target.tvSettleMoney = Utils.findRequiredViewAsType(source, R.id.tvSettleMoney, "field 'tvSettleMoney'", TextView.class);
    target.tvSettleState = Utils.findRequiredViewAsType(source, R.id.tvSettleState, "field 'tvSettleState'", TextView.class);
    // AgentBonus pair, laid out like the fee pairs.
    target.llAgentBonus = Utils.findRequiredViewAsType(source, R.id.llAgentBonus, "field 'llAgentBonus'", LinearLayout.class);
    target.tvAgentBonus = Utils.findRequiredViewAsType(source, R.id.tvAgentBonus, "field 'tvAgentBonus'", TextView.class);
    // tf_tools is typed as a TagFlowLayout and rcv_tools_price as a RecyclerView; both are only
    // assigned, with no adapter set on either.
    target.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
    target.rcvToolsPrice = Utils.findRequiredViewAsType(source, R.id.rcv_tools_price, "field 'rcvToolsPrice'", RecyclerView.class);
    // Partner name with its prefix text.
    target.tvPartnerNamePre = Utils.findRequiredViewAsType(source, R.id.tvPartnerNamePre, "field 'tvPartnerNamePre'", TextView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tvPartnerName, "field 'tvPartnerName'", TextView.class);
    // The settlement block binds its three LinearLayout rows first and their three TextViews
    // after, unlike the fee pairs, which alternate row and value.
    target.llSettlementTime = Utils.findRequiredViewAsType(source, R.id.llSettlementTime, "field 'llSettlementTime'", LinearLayout.class);
    target.llSettlementTimeActual = Utils.findRequiredViewAsType(source, R.id.llSettlementTimeActual, "field 'llSettlementTimeActual'", LinearLayout.class);
    target.llSettlementInterest = Utils.findRequiredViewAsType(source, R.id.llSettlementInterest, "field 'llSettlementInterest'", LinearLayout.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tvSettlementTime, "field 'tvSettlementTime'", TextView.class);
    target.tvSettlementTimeActual = Utils.findRequiredViewAsType(source, R.id.tvSettlementTimeActual, "field 'tvSettlementTimeActual'", TextView.class);
    target.tvSettlementInterest = Utils.findRequiredViewAsType(source, R.id.tvSettlementInterest, "field 'tvSettlementInterest'", TextView.class);
    // The cl_select_user container and its text.
    target.cl_select_user = Utils.findRequiredViewAsType(source, R.id.cl_select_user, "field 'cl_select_user'", ConstraintLayout.class);
    target.tvSelectUser = Utils.findRequiredViewAsType(source, R.id.tvSelectUser, "field 'tvSelectUser'", TextView.class);
    // Payment date block: tvPaymentDate and tvPaymentDateActual, each preceded by its Pre text,
    // then two description texts.
    target.tvPaymentDatePre = Utils.findRequiredViewAsType(source, R.id.tvPaymentDatePre, "field 'tvPaymentDatePre'", TextView.class);
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvPaymentDate, "field 'tvPaymentDate'", TextView.class);
    target.tvPaymentDateActualPre = Utils.findRequiredViewAsType(source, R.id.tvPaymentDateActualPre, "field 'tvPaymentDateActualPre'", TextView.class);
    target.tvPaymentDateActual = Utils.findRequiredViewAsType(source, R.id.tvPaymentDateActual, "field 'tvPaymentDateActual'", TextView.class);
    target.tvPaymentDesc = Utils.findRequiredViewAsType(source, R.id.tvPaymentDesc, "field 'tvPaymentDesc'", TextView.class);
    target.tvPaymentDateDesc = Utils.findRequiredViewAsType(source, R.id.tvPaymentDateDesc, "field 'tvPaymentDateDesc'", TextView.class);
    // Sign row with its ImageView.
    target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    // Last two row-and-value pairs, DeductEquipmentFee and DeductCouponAmount; once the final
    // lookup succeeds, every field listed here has been assigned.
    target.llDeductEquipmentFee = Utils.findRequiredViewAsType(source, R.id.llDeductEquipmentFee, "field 'llDeductEquipmentFee'", LinearLayout.class);
    target.tvDeductEquipmentFee = Utils.findRequiredViewAsType(source, R.id.tvDeductEquipmentFee, "field 'tvDeductEquipmentFee'", TextView.class);
    target.llDeductCouponAmount = Utils.findRequiredViewAsType(source, R.id.llDeductCouponAmount, "field 'llDeductCouponAmount'", LinearLayout.class);
    target.tvDeductCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvDeductCouponAmount, "field 'tvDeductCouponAmount'", TextView.class);
  }

  /**
   * Empty body: unbind neither clears the fields nor releases anything, and calling it more than
   * once has no effect.
   */
  @Override
  public void unbind() {
  }
}

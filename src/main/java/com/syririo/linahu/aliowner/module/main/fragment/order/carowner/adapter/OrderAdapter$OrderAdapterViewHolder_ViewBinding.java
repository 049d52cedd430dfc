/*
 * Looks up each view of the order list item inside a root view and assigns it to the matching
 * field of OrderAdapter.OrderAdapterViewHolder, following Butter Knife's Unbinder contract. All
 * the work happens in the constructor, which runs one lookup per field in the order listed. The
 * holder's fields are ready for use once it returns. The constructor is the only place that writes
 * these fields, and unbind leaves them assigned.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class OrderAdapter$OrderAdapterViewHolder_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread because it reads the view hierarchy of source. It takes the holder
     * to fill and the root view to search, and both are used for every lookup below.
     */
    @UiThread
    public OrderAdapter$OrderAdapterViewHolder_ViewBinding(OrderAdapter.OrderAdapterViewHolder target, View source) {
        // Butter Knife's findRequiredViewAsType searches source for the id and casts the result to
        // the given class. If the id is absent or the view has another type, it throws
        // IllegalStateException with the quoted field description in the message. A layout that
        // drops any of these ids therefore fails here, when the holder is created, rather than
        // later in bind.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        // The assignments do not depend on one another, so their order only decides which missing
        // id is reported first.
        target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
        target.tvUserRealName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name2, "field 'tvUserRealName2'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
        target.ivIsNightShift = Utils.findRequiredViewAsType(source, R.id.iv_is_night_shift, "field 'ivIsNightShift'", ImageView.class);
        // Bound as a ConstraintLayout Group, so a visibility change on it applies to every view
        // the group references in the layout, not to one widget.
        target.gp_isNightShift = Utils.findRequiredViewAsType(source, R.id.gp_is_night_shift, "field 'gp_isNightShift'", Group.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
        target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
        target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'tvMonthEndDate'", TextView.class);
        // Containers such as this one are bound alongside their child text views. The holder
        // toggles the container to show or hide a whole panel and sets text on the children.
        target.clWorkStatus = Utils.findRequiredViewAsType(source, R.id.cl_work_status, "field 'clWorkStatus'", ConstraintLayout.class);
        target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
        target.llDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
        target.clDriver = Utils.findRequiredViewAsType(source, R.id.cl_driver, "field 'clDriver'", ConstraintLayout.class);
        target.tvDriverCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_count, "field 'tvDriverCount'", TextView.class);
        target.clRefund = Utils.findRequiredViewAsType(source, R.id.cl_refund, "field 'clRefund'", ConstraintLayout.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
        // The button fields are declared as TextView, so the layout's views with these ids must be
        // a TextView or a subclass for the cast to succeed.
        target.btnRefuseRefund = Utils.findRequiredViewAsType(source, R.id.btn_refuse_refund, "field 'btnRefuseRefund'", TextView.class);
        target.btnAgreeRefund = Utils.findRequiredViewAsType(source, R.id.btn_agree_refund, "field 'btnAgreeRefund'", TextView.class);
        target.clContinue = Utils.findRequiredViewAsType(source, R.id.cl_continue, "field 'clContinue'", ConstraintLayout.class);
        target.tvPostponeTime = Utils.findRequiredViewAsType(source, R.id.tv_postpone_time, "field 'tvPostponeTime'", TextView.class);
        target.tvMulitStatus = Utils.findRequiredViewAsType(source, R.id.tv_mulit_status, "field 'tvMulitStatus'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.btnAgreeContinue = Utils.findRequiredViewAsType(source, R.id.btn_agree_continue, "field 'btnAgreeContinue'", TextView.class);
        target.btnRefuseContinue = Utils.findRequiredViewAsType(source, R.id.btn_refuse_continue, "field 'btnRefuseContinue'", TextView.class);
        target.clOrder = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
        target.clCancel = Utils.findRequiredViewAsType(source, R.id.cl_cancel, "field 'clCancel'", ConstraintLayout.class);
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
        target.tvCancelAmount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_amount, "field 'tvCancelAmount'", TextView.class);
        target.btnRefuseCancel = Utils.findRequiredViewAsType(source, R.id.btn_refuse_cancel, "field 'btnRefuseCancel'", TextView.class);
        target.btnAgreeCancel = Utils.findRequiredViewAsType(source, R.id.btn_agree_cancel, "field 'btnAgreeCancel'", TextView.class);
        target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
        target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        target.clOrderFrom = Utils.findRequiredViewAsType(source, R.id.cl_order_from, "field 'clOrderFrom'", ConstraintLayout.class);
        target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
        target.llFinishInfo = Utils.findRequiredViewAsType(source, R.id.ll_finish_info, "field 'llFinishInfo'", LinearLayout.class);
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        target.tvFinishUser = Utils.findRequiredViewAsType(source, R.id.tv_finish_user, "field 'tvFinishUser'", TextView.class);
        target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
        target.tvTotalSettlementPre = Utils.findRequiredViewAsType(source, R.id.tv_total_settlement_pre, "field 'tvTotalSettlementPre'", TextView.class);
        target.tvPlatformSubsidyPre = Utils.findRequiredViewAsType(source, R.id.tv_platform_subsidy_pre, "field 'tvPlatformSubsidyPre'", TextView.class);
        target.tvTotalSettlement = Utils.findRequiredViewAsType(source, R.id.tv_total_settlement, "field 'tvTotalSettlement'", TextView.class);
        target.tvPlatformSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_platform_subsidy, "field 'tvPlatformSubsidy'", TextView.class);
        target.clSettlementTime = Utils.findRequiredViewAsType(source, R.id.cl_settlement_time, "field 'clSettlementTime'", ConstraintLayout.class);
        target.clSettlementTimeActual = Utils.findRequiredViewAsType(source, R.id.cl_settlement_time_actual, "field 'clSettlementTimeActual'", ConstraintLayout.class);
        target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
        target.tvSettlementTimeActual = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time_actual, "field 'tvSettlementTimeActual'", TextView.class);
        target.tvSettlementAhead = Utils.findRequiredViewAsType(source, R.id.tv_settlement_ahead, "field 'tvSettlementAhead'", TextView.class);
        target.tvPaymentDatePre = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_pre, "field 'tvPaymentDatePre'", TextView.class);
        target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tvPaymentDate'", TextView.class);
        target.tvPaymentDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_desc, "field 'tvPaymentDateDesc'", TextView.class);
        target.tvPaymentDateActualPre = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_actual_pre, "field 'tvPaymentDateActualPre'", TextView.class);
        target.tvPaymentDateActual = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_actual, "field 'tvPaymentDateActual'", TextView.class);
        target.tvOriginalStatus = Utils.findRequiredViewAsType(source, R.id.tv_original_status, "field 'tvOriginalStatus'", TextView.class);
        // Uses findRequiredView without a type, so vLine is a plain View and any widget with this
        // id is accepted; a missing id still throws.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    /**
     * Does nothing. The fields written in the constructor stay assigned after unbind, and calling
     * it again has no further effect.
     */
    @Override
    public void unbind() {
    }
}

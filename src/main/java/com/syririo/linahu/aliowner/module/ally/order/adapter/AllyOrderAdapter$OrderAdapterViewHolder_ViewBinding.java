/*
 * Connects each view field of an order row holder to its view by resource id. The constructor does
 * all the work in one pass: for every field it asks ButterKnife's Utils for a required view of the
 * stated class and assigns it straight onto the holder. The holder's fields are therefore ready as
 * soon as this constructor returns, before bindData reads any of them.
 */
package com.syririo.linahu.aliowner.module.ally.order.adapter;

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

public final class AllyOrderAdapter$OrderAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Source must be the row's root view, because every lookup searches inside it. Each lookup is
   * required: if an id is absent under source, or the view found is not of the requested class,
   * the call throws an exception whose message includes the quoted field description. A layout
   * edit that drops or retypes one of these ids therefore fails here at construction rather than
   * later in bindData.
   */
  @UiThread
  public AllyOrderAdapter$OrderAdapterViewHolder_ViewBinding(
      AllyOrderAdapter.OrderAdapterViewHolder target, View source) {
    // The quoted string only feeds that error message, so it should stay in step with the field
    // name to point at the right field.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_userRealName, "field 'tvUserRealName'", TextView.class);
    target.tvUserRealName2 = Utils.findRequiredViewAsType(source, R.id.tv_userRealName2, "field 'tvUserRealName2'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.ivIsNightShift = Utils.findRequiredViewAsType(source, R.id.iv_is_night_shift, "field 'ivIsNightShift'", ImageView.class);
    // Group is a ConstraintLayout helper, so this id must name a Group element in the row layout,
    // or the class check fails.
    target.gp_isNightShift = Utils.findRequiredViewAsType(source, R.id.gp_isNightShift, "field 'gp_isNightShift'", Group.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvAMTime = Utils.findRequiredViewAsType(source, R.id.tv_a_m_time, "field 'tvAMTime'", TextView.class);
    target.tvPMTime = Utils.findRequiredViewAsType(source, R.id.tv_p_m_time, "field 'tvPMTime'", TextView.class);
    target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
    target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'tvMonthEndDate'", TextView.class);
    // Containers such as this one and llDayTime are bound alongside the text views because
    // bindData switches their visibility between the daily and monthly blocks.
    target.clWorkStatus = Utils.findRequiredViewAsType(source, R.id.cl_work_status, "field 'clWorkStatus'", ConstraintLayout.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
    target.llDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
    target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
    target.tvMulitStatus = Utils.findRequiredViewAsType(source, R.id.tv_mulit_status, "field 'tvMulitStatus'", TextView.class);
    target.tvAllyName = Utils.findRequiredViewAsType(source, R.id.tv_ally_name, "field 'tvAllyName'", TextView.class);
    target.tvAllyAccount = Utils.findRequiredViewAsType(source, R.id.tv_ally_account, "field 'tvAllyAccount'", TextView.class);
    target.tvAllyAmount = Utils.findRequiredViewAsType(source, R.id.tv_ally_amount, "field 'tvAllyAmount'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Unlike most Unbinder implementations, this one keeps no target reference and its unbind
    // body is empty, so the fields are never cleared here.
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Wires the work record row's views into its holder: the constructor looks up each id in the
 * inflated row and stores the typed view in the matching holder field, and bind then fills those
 * fields from a WorkRecord. ButterKnife's findRequiredViewAsType throws when an id is absent from
 * the layout, putting the quoted field description in the message, so every id here must exist in
 * the row layout.
 */
package com.syririo.linahu.aliowner.module.driver.workrecord.adpater;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class WorkRecordAdapter$WorkRecordAdapterViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public WorkRecordAdapter$WorkRecordAdapterViewHolder_ViewBinding(WorkRecordAdapter.WorkRecordAdapterViewHolder target,
      View source) {
    // All lookups run once, at construction. The class argument returns each view already cast, so
    // each field's declared type must match the widget type in the layout.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvAMTime = Utils.findRequiredViewAsType(source, R.id.tv_AM_time, "field 'tvAMTime'", TextView.class);
    target.tvPMTime = Utils.findRequiredViewAsType(source, R.id.tv_PM_time, "field 'tvPMTime'", TextView.class);
    target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
    target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_monkh_end_date, "field 'tvMonthEndDate'", TextView.class);
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
    target.llDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
    target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  /**
   * Nothing is released here, so the holder's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}

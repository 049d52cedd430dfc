/*
 * Assigns the five text views of an overtime row to the holder's fields by id. Each lookup is
 * required, so an item layout lacking any of these ids throws with that field's name.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class OverTimeAdapter$OverTimeAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public OverTimeAdapter$OverTimeAdapterViewHolder_ViewBinding(
      OverTimeAdapter.OverTimeAdapterViewHolder target, View source) {
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOverTime'", TextView.class);
    target.tvOverTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_overtime_duration, "field 'tvOverTimeDuration'", TextView.class);
    target.tvOverTimeSalary = Utils.findRequiredViewAsType(source, R.id.tv_overtime_salary, "field 'tvOverTimeSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its views after unbinding.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Binds and releases the views of SalaryDetailActivity. The constructor looks up each of fifteen
 * view ids in source and assigns the result to the matching activity field. unbind sets those
 * fields back to null. Every lookup is required, so a layout that lacks an id or holds a view of
 * another type fails at construction, and the quoted field description names the field in that
 * failure.
 */
package com.syririo.linahu.aliowner.module.purse.salary.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class SalaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it so a repeated unbind can be detected.
   */
  private SalaryDetailActivity target;

  /**
   * Annotated to run on the UI thread, since it reads the view hierarchy of source.
   */
  @UiThread
  public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target, View source) {
    this.target = target;

    // source must already hold the inflated layout, which is why the activity calls setContentView
    // before ButterKnife.bind.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverAccount = Utils.findRequiredViewAsType(source, R.id.tv_driver_account, "field 'tvDriverAccount'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
    target.tvToLeaveRecord = Utils.findRequiredViewAsType(source, R.id.tv_to_leave_record, "field 'tvToLeaveRecord'", TextView.class);
    target.tvToOverTimeRecord = Utils.findRequiredViewAsType(source, R.id.tv_to_over_time_record, "field 'tvToOverTimeRecord'", TextView.class);
    target.tvBaseSalary = Utils.findRequiredViewAsType(source, R.id.tv_base_salary, "field 'tvBaseSalary'", TextView.class);
    target.tvOverTimeSalary = Utils.findRequiredViewAsType(source, R.id.tv_over_time_salary, "field 'tvOverTimeSalary'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvRealSalary = Utils.findRequiredViewAsType(source, R.id.tv_real_salary, "field 'tvRealSalary'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The two row containers are ConstraintLayouts; initView changes their visibility and
    // background only after they are assigned here.
    target.llRealSalary = Utils.findRequiredViewAsType(source, R.id.ll_real_salary, "field 'llRealSalary'", ConstraintLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // After this the activity holds no view references, and any later use of these fields sees
    // null.
    target.multiple_status_view = null;
    target.ivBack = null;
    target.tvDriverName = null;
    target.tvDriverAccount = null;
    target.tvCar = null;
    target.tvCarOwner = null;
    target.tvToLeaveRecord = null;
    target.tvToOverTimeRecord = null;
    target.tvBaseSalary = null;
    target.tvOverTimeSalary = null;
    target.tvSalary = null;
    target.tvRealSalary = null;
    target.tvDate = null;
    target.llRealSalary = null;
    target.llDate = null;
  }
}

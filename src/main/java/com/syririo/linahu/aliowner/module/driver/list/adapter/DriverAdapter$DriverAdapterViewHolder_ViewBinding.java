/*
 * Looks up each view of one driver list row by its resource id and stores it in the matching field
 * of a DriverAdapter.DriverAdapterViewHolder, so that bind code can use the fields directly. All
 * lookups happen once, in the constructor, when a holder is created for an inflated row. The
 * source view must be that row's root, or an ancestor of every id listed. Each assignment here
 * mirrors one @BindView declaration on the holder, with the same id and the same view type.
 */
package com.syririo.linahu.aliowner.module.driver.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class DriverAdapter$DriverAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DriverAdapter$DriverAdapterViewHolder_ViewBinding(DriverAdapter.DriverAdapterViewHolder target,
      View source) {
    // findRequiredViewAsType throws if the id is missing under source or if the view found is not
    // of the given class, and the quoted field name goes into that error. A layout change that
    // drops or retypes a view therefore fails here, when the holder is created, rather than later
    // in bind.
    target.cl_driver = Utils.findRequiredViewAsType(source, R.id.cl_driver, "field 'cl_driver'", ConstraintLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvContractTerm = Utils.findRequiredViewAsType(source, R.id.tv_contract_term, "field 'tvContractTerm'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.ivWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_work_status, "field 'ivWorkStatus'", ImageView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    // gp_workstatus is a ConstraintLayout Group, so setting its visibility in bind also changes
    // the visibility of every view the Group references.
    target.gp_workstatus = Utils.findRequiredViewAsType(source, R.id.gp_workstatus, "field 'gp_workstatus'", Group.class);
    target.tvUnPaidWages = Utils.findRequiredViewAsType(source, R.id.tv_un_paid_wages, "field 'tvUnPaidWages'", TextView.class);
    target.tvFireTime = Utils.findRequiredViewAsType(source, R.id.tv_fire_time, "field 'tvFireTime'", TextView.class);
    target.llOverdueSalary = Utils.findRequiredViewAsType(source, R.id.ll_overdue_salary, "field 'llOverdueSalary'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llLicencePlate = Utils.findRequiredViewAsType(source, R.id.ll_licence_plate, "field 'llLicencePlate'", LinearLayout.class);
    target.tvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
  }

  /**
   * Nothing is released here; the holder's fields keep their view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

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
import butterknife.a.a_2;

import com.syririo.linahu.aliowner.R;

/**
 * Binds the view holder's fields to views found by id in the row layout.
 */
public final class DriverAdapter$DriverAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DriverAdapter$DriverAdapterViewHolder_ViewBinding(DriverAdapter.DriverAdapterViewHolder target,
      View source) {
    // Each lookup passes the field name so a missing or mistyped view can be reported by name;
    // every id must exist in item_driver_rcv.
    target.cl_driver = a_2.b(source, R.id.cl_driver, "field 'cl_driver'", ConstraintLayout.class);
    target.ivHeadImg = a_2.b(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = a_2.b(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvSkill = a_2.b(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvTime = a_2.b(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = a_2.b(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWorkContent = a_2.b(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvContractTerm = a_2.b(source, R.id.tv_contract_term, "field 'tvContractTerm'", TextView.class);
    target.tvCarInfo = a_2.b(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.ivWorkStatus = a_2.b(source, R.id.iv_work_status, "field 'ivWorkStatus'", ImageView.class);
    target.tvWorkStatus = a_2.b(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.gp_workstatus = a_2.b(source, R.id.gp_workstatus, "field 'gp_workstatus'", Group.class);
    target.tvUnPaidWages = a_2.b(source, R.id.tv_un_paid_wages, "field 'tvUnPaidWages'", TextView.class);
    target.tvFireTime = a_2.b(source, R.id.tv_fire_time, "field 'tvFireTime'", TextView.class);
    target.llOverdueSalary = a_2.b(source, R.id.ll_overdue_salary, "field 'llOverdueSalary'", LinearLayout.class);
    target.btnDelete = a_2.b(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.tvCancel = a_2.b(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llLicencePlate = a_2.b(source, R.id.ll_licence_plate, "field 'llLicencePlate'", LinearLayout.class);
    target.tvLicencePlate = a_2.b(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
  }

  /**
   * Nothing is released here; the bound fields keep their references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Binds each annotated field of ModifyQCDInfoView to its view in the layout by resource id,
 * checking the view's class. Every lookup is required, so a missing id or a view of the wrong
 * class makes binding fail with an exception whose message names the field. The field names must
 * match those in ModifyQCDInfoView exactly, and every id here must exist in the layout that class
 * uses.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class ModifyQCDInfoView_ViewBinding implements Unbinder {
  @UiThread
  public ModifyQCDInfoView_ViewBinding(ModifyQCDInfoView target, View source) {
    // The third argument only feeds the error message, naming the field so that a failure points
    // at the right binding.
    target.llSuperUp = Utils.findRequiredViewAsType(source, R.id.ll_super_up, "field 'llSuperUp'", LinearLayout.class);
    target.llTowerCondition = Utils.findRequiredViewAsType(source, R.id.ll_tower_condition, "field 'llTowerCondition'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    target.etPlateNo = Utils.findRequiredViewAsType(source, R.id.et_plate_no, "field 'etPlateNo'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etWorkWeight = Utils.findRequiredViewAsType(source, R.id.et_work_weight, "field 'etWorkWeight'", EditText.class);
    target.etSuperUp = Utils.findRequiredViewAsType(source, R.id.et_super_up, "field 'etSuperUp'", EditText.class);
    target.etTowerCondition = Utils.findRequiredViewAsType(source, R.id.et_tower_condition, "field 'etTowerCondition'", EditText.class);
    // The grid fields are bound by ids whose names differ from the field names, for example
    // gv_coverImage from gv_car_lable_image, so the ids, not the field names, decide which view a
    // field gets.
    target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_car_lable_image, "field 'gv_coverImage'", MyGridView.class);
    target.gv_swImage = Utils.findRequiredViewAsType(source, R.id.gv_sw_image, "field 'gv_swImage'", MyGridView.class);
    target.gv_driverCerImage = Utils.findRequiredViewAsType(source, R.id.gv_driving_license_image, "field 'gv_driverCerImage'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.gv_safeImage = Utils.findRequiredViewAsType(source, R.id.gv_qcd_safe_image, "field 'gv_safeImage'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Finds the nine views of the application layout by id and assigns them to the target's fields.
 * findRequiredViewAsType throws if an id is missing or a view has a different type, so the layout
 * must define all nine. unbind is empty, so the fields keep their references afterwards.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class ApplyQRCodeView_ViewBinding implements Unbinder {

  @UiThread
  public ApplyQRCodeView_ViewBinding(ApplyQRCodeView target, View source) {
    // The description string names the field in the exception message when a lookup fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPlateNo = Utils.findRequiredViewAsType(source, R.id.et_plate_no, "field 'etPlateNo'", EditText.class);
    target.tvPlateNoPre = Utils.findRequiredViewAsType(source, R.id.tv_plate_no_pre, "field 'tvPlateNoPre'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills SelectVehicleTypeActivity's four ConstraintLayout fields by finding each id under the
 * given source view. Every lookup is required, so if the layout lacks one of these ids,
 * construction throws.
 */
package com.syririo.linahu.aliowner.module.operation;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class SelectVehicleTypeActivity_ViewBinding implements Unbinder {
  @UiThread
  public SelectVehicleTypeActivity_ViewBinding(SelectVehicleTypeActivity target, View source) {
    // The quoted field name appears only in the error message raised when the view is missing or
    // has another class.
    target.cl_td = Utils.findRequiredViewAsType(source, R.id.cl_td, "field 'cl_td'", ConstraintLayout.class);
    target.cl_qcd = Utils.findRequiredViewAsType(source, R.id.cl_qcd, "field 'cl_qcd'", ConstraintLayout.class);
    target.cl_ldd = Utils.findRequiredViewAsType(source, R.id.cl_ldd, "field 'cl_ldd'", ConstraintLayout.class);
    target.cl_wj = Utils.findRequiredViewAsType(source, R.id.cl_wj, "field 'cl_wj'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}

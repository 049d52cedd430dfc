/*
 * Connects each view field of CarAdapter's row holder to its child view in the row layout by
 * resource id, cast to the field's type. findRequiredViewAsType fails with an error naming the
 * quoted field when the layout has no view with that id or the view has another type. Every field
 * must therefore have a matching view in the layout before the holder is built. The holder assigns
 * these fields through the binding when it is created, then reads them in bind.
 */
package com.syririo.linahu.aliowner.module.carmanager.list.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class CarAdapter$CarAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CarAdapter$CarAdapterViewHolder_ViewBinding(CarAdapter.CarAdapterViewHolder target,
      View source) {
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_carStatus, "field 'tvCarStatus'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tvDriverName'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_checkStatus, "field 'tvCheckStatus'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_workStatus, "field 'ivWorkStatus'", ImageView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_workStatus, "field 'tvWorkStatus'", TextView.class);
    // The select-driver button is bound as a TextView, matching the holder's field type, so the
    // layout view may be any TextView subclass.
    target.btnSelectDriver = Utils.findRequiredViewAsType(source, R.id.btn_selectDriver, "field 'btnSelectDriver'", TextView.class);
    target.cl_car = Utils.findRequiredViewAsType(source, R.id.cl_car, "field 'cl_car'", ConstraintLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.switchBtnStatus = Utils.findRequiredViewAsType(source, R.id.switchBtn_status, "field 'switchBtnStatus'", Switch.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_deviceLocation, "field 'tvDeviceLocation'", TextView.class);
  }

  /**
   * unbind is empty, so the holder's view fields are never cleared and keep pointing at the row's
   * views for the holder's whole life.
   */
  @Override
  public void unbind() {

  }
}

/*
 * Assigns CarListView's twelve @BindView fields by finding each view by id in the source view and
 * casting it to the field's type. findRequiredViewAsType throws if the id is missing or the view
 * has another type, and names the field in its message.
 */
package com.syririo.linahu.aliowner.module.carmanager.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListView_ViewBinding implements Unbinder {
  /**
   * The target's fields are package-private, so this class in the same package can assign them
   * directly. The quoted description is used only in error messages.
   */
  @UiThread
  public CarListView_ViewBinding(CarListView target, View source) {
    target.rcv_type = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcv_type'", RecyclerView.class);
    target.rcv_car_status = Utils.findRequiredViewAsType(source, R.id.rcv_car_status, "field 'rcv_car_status'", RecyclerView.class);
    target.rcv_work_status = Utils.findRequiredViewAsType(source, R.id.rcv_work_status, "field 'rcv_work_status'", RecyclerView.class);
    target.rcv_driver_status = Utils.findRequiredViewAsType(source, R.id.rcv_driver_status, "field 'rcv_driver_status'", RecyclerView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    target.llCarStatus = Utils.findRequiredViewAsType(source, R.id.llCarStatus, "field 'llCarStatus'", LinearLayout.class);
    target.llWorkStatus = Utils.findRequiredViewAsType(source, R.id.llWorkStatus, "field 'llWorkStatus'", LinearLayout.class);
    target.llDriverStatus = Utils.findRequiredViewAsType(source, R.id.llDriverStatus, "field 'llDriverStatus'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.rcv_car = Utils.findRequiredViewAsType(source, R.id.rcv_car, "field 'rcv_car'", RecyclerView.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Connects VehiclePriceView's annotated fields to the views of an inflated layout. The constructor
 * looks up each id under the given root view and assigns the result to the matching field, so the
 * fields are usable only after it has run.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehiclePriceView_ViewBinding implements Unbinder {
  @UiThread
  public VehiclePriceView_ViewBinding(VehiclePriceView target, View source) {
    // findRequiredViewAsType throws when an id is missing from the layout or its view is not of
    // the stated class. The quoted field name is used in that message.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tvUserRealName, "field 'tvUserRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcvPrice = Utils.findRequiredViewAsType(source, R.id.rcvPrice, "field 'rcvPrice'", RecyclerView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    target.llTonnageModel = Utils.findRequiredViewAsType(source, R.id.llTonnageModel, "field 'llTonnageModel'", LinearLayout.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tvTonnageModel, "field 'tvTonnageModel'", TextView.class);
  }

  /**
   * Clears nothing, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

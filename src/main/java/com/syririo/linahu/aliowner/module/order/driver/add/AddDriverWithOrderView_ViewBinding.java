/*
 * Sets AddDriverWithOrderView's three view fields from the given root view. findRequiredViewAsType
 * fails when an id is missing or the view has another type. unbind clears nothing, so the fields
 * keep their views afterwards.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

/**
 * Binds the status view, current-driver label and list by resource ids from
 * activity_add_driver_with_order.
 */
public class AddDriverWithOrderView_ViewBinding
  implements Unbinder
{
  @UiThread
  public AddDriverWithOrderView_ViewBinding(AddDriverWithOrderView target, View source)
  {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvDrivers = Utils.findRequiredViewAsType(source, R.id.tv_drivers, "field 'tvDrivers'", TextView.class);
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

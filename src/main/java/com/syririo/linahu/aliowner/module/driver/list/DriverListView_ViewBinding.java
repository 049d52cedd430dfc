/*
 * Fills the seven @BindView fields of DriverListView by looking up each id in the source view and
 * casting the result to the field's widget type. Utils.findRequiredViewAsType fails, using the
 * quoted field description, when a view is missing or has another type, so the layout must contain
 * all seven ids.
 */
package com.syririo.linahu.aliowner.module.driver.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverListView_ViewBinding implements Unbinder {
  /**
   * Runs the lookups in field order on the UI thread. Each assignment writes straight into the
   * target's package-visible field.
   */
  @UiThread
  public DriverListView_ViewBinding(DriverListView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tvWorking, "field 'tvWorking'", TextView.class);
    target.tvFire = Utils.findRequiredViewAsType(source, R.id.tvFire, "field 'tvFire'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
  }

  /**
   * Clears nothing, so the target keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}

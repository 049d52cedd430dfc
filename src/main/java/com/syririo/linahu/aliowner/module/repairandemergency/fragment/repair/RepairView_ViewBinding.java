/*
 * Fills RepairView's three view fields from the inflated layout by id. Each lookup is required, so
 * a layout missing one of these ids fails here rather than at first use.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairView_ViewBinding implements Unbinder {
  @UiThread
  public RepairView_ViewBinding(RepairView target, View source) {
    // The quoted field name only appears in the exception message, raised when the id is absent or
    // the view has a different type.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_repair = Utils.findRequiredViewAsType(source, R.id.rcv_repair, "field 'rcv_repair'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

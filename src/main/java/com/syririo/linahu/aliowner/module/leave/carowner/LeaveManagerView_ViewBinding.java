/*
 * Fills the three view fields of LeaveManagerView from the inflated layout by id.
 * Utils.findRequiredViewAsType looks each id up under source and casts the view to the given
 * class. The quoted field name is used in its error message when the view is missing.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveManagerView_ViewBinding implements Unbinder {

  @UiThread
  public LeaveManagerView_ViewBinding(LeaveManagerView target, View source) {
    target.rcv_leave = Utils.findRequiredViewAsType(source, R.id.rcv_leave, "field 'rcv_leave'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source,  R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
  }

  // Bound views are not cleared.
  @Override
  public void unbind() {
  }

}

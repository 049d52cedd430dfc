/*
 * Assigns the status view, refresh layout and list of LeaveRecordView from source by id, and each
 * lookup fails if the view is missing or of the wrong type. unbind nulls those fields again. A
 * second unbind throws because target is cleared first.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveRecordView_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private LeaveRecordView target;

  @UiThread
  public LeaveRecordView_ViewBinding(LeaveRecordView target, View source) {
    this.target = target;

    // source must already contain the inflated layout with these three ids.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_leave = Utils.findRequiredViewAsType(source, R.id.rcv_leave, "field 'rcv_leave'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordView target = this.target;
    // Throws on a repeated unbind, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiple_status_view = null;
    target.refresh_layout = null;
    target.rcv_leave = null;
  }
}

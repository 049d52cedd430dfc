/*
 * Binds the status container, refresh layout and overtime recycler of the screen's layout to the
 * fields of OverTimeRecordView by id. Each lookup is required, so a layout missing one throws when
 * the binding is built. unbind leaves the fields set.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverTimeRecordView_ViewBinding implements Unbinder {
  @UiThread
  public OverTimeRecordView_ViewBinding(OverTimeRecordView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_overtime = Utils.findRequiredViewAsType(source, R.id.rcv_overtime, "field 'rcv_overtime'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

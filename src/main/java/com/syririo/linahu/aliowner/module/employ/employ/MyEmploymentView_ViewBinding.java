/*
 * Finds the list screen's status view, refresh layout, RecyclerView and add button by id in the
 * given root and assigns each to the matching MyEmploymentView field. A missing id or a wrong
 * widget type makes findRequiredViewAsType throw during construction.
 */
package com.syririo.linahu.aliowner.module.employ.employ;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEmploymentView_ViewBinding implements Unbinder {
  @UiThread
  public MyEmploymentView_ViewBinding(MyEmploymentView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_employ = Utils.findRequiredViewAsType(source, R.id.rcv_employ, "field 'rcv_employ'", RecyclerView.class);
    target.tvAddEmploy = Utils.findRequiredViewAsType(source, R.id.tv_add_employ, "field 'tvAddEmploy'", TextView.class);
  }

  /**
   * No references are cleared here.
   */
  @Override
  public void unbind() {
  }
}

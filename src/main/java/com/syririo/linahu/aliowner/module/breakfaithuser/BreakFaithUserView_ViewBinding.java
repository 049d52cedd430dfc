/*
 * Finds the three views this screen binds by id in the inflated layout and assigns them to the
 * target's fields. findRequiredViewAsType throws if an id is missing or a view has the wrong type,
 * so the layout must define all three.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BreakFaithUserView_ViewBinding implements Unbinder {

  @UiThread
  public BreakFaithUserView_ViewBinding(BreakFaithUserView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_user = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcv_user'", RecyclerView.class);
  }

  /**
   * Does nothing, so the target's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Binds the three views ApplyListView declares with @BindView, looking each one up in the source
 * view by id and casting it to the field's type.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyListView_ViewBinding implements Unbinder {
  @UiThread
  public ApplyListView_ViewBinding(ApplyListView target, View source) {
    // findRequiredViewAsType fails at binding time if the layout lacks the id, so a missing view
    // is reported here rather than left as a null field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcvApply = Utils.findRequiredViewAsType(source, R.id.rcvApply, "field 'rcvApply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

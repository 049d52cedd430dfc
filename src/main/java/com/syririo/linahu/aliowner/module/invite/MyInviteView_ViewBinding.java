/*
 * Looks up the three views that MyInviteView declares with @BindView in the inflated layout and
 * assigns them to its fields. Each lookup is required, so a missing id or wrong widget type fails
 * with the field name in the message. unbind does nothing, so the fields keep their references.
 */
package com.syririo.linahu.aliowner.module.invite;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInviteView_ViewBinding implements Unbinder {
  @UiThread
  public MyInviteView_ViewBinding(MyInviteView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_invite = Utils.findRequiredViewAsType(source, R.id.rcv_invite, "field 'rcv_invite'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

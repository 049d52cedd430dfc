package com.syririo.linahu.aliowner.module.order.detail.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreLeaderDialog_ViewBinding implements Unbinder {
  @UiThread
  public MoreLeaderDialog_ViewBinding(MoreLeaderDialog target, View source) {
    // Binds the list by its numeric resource ID, which must exist in dialog_more_leaders.
    target.rcv_leader = Utils.findRequiredViewAsType(source, 2131231980, "field 'rcv_leader'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

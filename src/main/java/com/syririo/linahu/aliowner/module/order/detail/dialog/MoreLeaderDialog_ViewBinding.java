/*
 * Fills the dialog's RecyclerView field from its inflated content view so MoreLeaderDialog can use
 * it after binding. unbind clears nothing, so the field keeps its view.
 */
package com.syririo.linahu.aliowner.module.order.detail.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class MoreLeaderDialog_ViewBinding implements Unbinder {
  @UiThread
  public MoreLeaderDialog_ViewBinding(MoreLeaderDialog target, View source) {
    // Binds the list by its id, which must exist in dialog_more_leaders.
    target.rcv_leader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcv_leader'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

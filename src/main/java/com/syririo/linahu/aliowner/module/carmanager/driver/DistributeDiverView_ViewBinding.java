/*
 * Finds the status view and the driver RecyclerView by id inside the source view and assigns them
 * to the target's fields. findRequiredViewAsType throws when a view is absent or has the wrong
 * type. unbind does nothing, so the fields keep their references.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class DistributeDiverView_ViewBinding implements Unbinder {
  @UiThread
  public DistributeDiverView_ViewBinding(DistributeDiverView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

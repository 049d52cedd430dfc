/*
 * Fills SelectWeightView's status view and weight list fields from a root view by resource id.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class SelectWeightView_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing or its view has another type; unbind leaves both
   * fields as they are.
   */
  @UiThread
  public SelectWeightView_ViewBinding(SelectWeightView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds ModifyRecordView's status view and record list by id from a root view.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class ModifyRecordView_ViewBinding implements Unbinder {
  @UiThread
  public ModifyRecordView_ViewBinding(ModifyRecordView target, View source) {
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views with these types.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcvRecord = Utils.findRequiredViewAsType(source, R.id.rcvRecord, "field 'rcvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds MessageView's three @BindView fields. The constructor looks up each ID in source and casts
 * the view to the field's declared type, and findRequiredViewAsType throws if a view is missing.
 * unbind does nothing, so the fields keep their views afterwards.
 */
package com.syririo.linahu.aliowner.module.main.fragment.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageView_ViewBinding implements Unbinder {
  @UiThread
  public MessageView_ViewBinding(MessageView target, View source) {
    target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcvMessage'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
  }
}

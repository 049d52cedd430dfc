/*
 * Butter Knife binding for the order-list view. It finds the status view, refresh layout and list
 * by id under source and assigns them to the view's fields. findRequiredViewAsType throws when an
 * id is missing or has the wrong type.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWithCompleteInvoiceView_ViewBinding implements Unbinder {
  @UiThread
  public OrderWithCompleteInvoiceView_ViewBinding(OrderWithCompleteInvoiceView target,
      View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
  }

  /**
   * Empty, so the bound fields keep their references after unbinding.
   */
  @Override
  public void unbind() {
  }
}

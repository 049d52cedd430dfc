/*
 * Connects the eight @BindView fields of OrderWithInvoiceView to views found under a source view,
 * using ButterKnife's helper, which fails when an id is missing or has another type. Assignment
 * happens in the constructor, so the fields are usable as soon as the binding object exists; the
 * quoted field names only feed the error message.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWithInvoiceView_ViewBinding implements Unbinder {
  /**
   * Each lookup writes straight into the target's package-private field, which is why the binding
   * sits in the same package.
   */
  @UiThread
  public OrderWithInvoiceView_ViewBinding(OrderWithInvoiceView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.llCheckAll, "field 'llCheckAll'", LinearLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
  }
}

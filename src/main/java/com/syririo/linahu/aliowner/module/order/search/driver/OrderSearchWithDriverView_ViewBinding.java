package com.syririo.linahu.aliowner.module.order.search.driver;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Copies required views from the inflated layout into the target's fields. Each lookup throws if
 * the id is absent or the view is of another type, so binding fails at once instead of leaving a
 * null field.
 */
public class OrderSearchWithDriverView_ViewBinding implements Unbinder
{
  @UiThread
  public OrderSearchWithDriverView_ViewBinding (OrderSearchWithDriverView target, View view) {
    // The quoted field name is used only in the failure message.
    target.multiple_status_view = Utils.findRequiredViewAsType(view, 2131231830, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(view, 2131232016, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(view, 2131231985, "field 'rcv_order'", RecyclerView.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(view, 2131231225, "field 'etOrderNumber'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(view, 2131231403, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(view,2131232803, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds the search screen's widgets into fields of OrderSearchWithDriverView using ButterKnife
 * helpers. The constructor looks up each view by resource id inside the given root and casts it to
 * the field's type. findRequiredViewAsType throws if a view is missing, and the quoted field name
 * is used in that error message. The lookups run at once, so the layout must already be inflated.
 */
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
import com.syririo.linahu.aliowner.R;

public class OrderSearchWithDriverView_ViewBinding implements Unbinder
{
  @UiThread
  public OrderSearchWithDriverView_ViewBinding (OrderSearchWithDriverView target, View view) {
    target.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(view, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(view, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(view,R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

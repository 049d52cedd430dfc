/*
 * Copies the nine views OrderView declares with @BindView into its fields, using the same ids as
 * those annotations. The constructor writes each field directly, so OrderView's fields must stay
 * reachable from this package. unbind has an empty body and leaves the fields set.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Copies the required views into OrderView. A missing id or a wrong view type throws.
 */
public class OrderView_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread and before OrderView uses any bound field; initView relies on all
   * nine being set.
   */
  @UiThread
  public OrderView_ViewBinding(OrderView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvUnComplete = Utils.findRequiredViewAsType(source, R.id.tv_unComplete, "field 'tvUnComplete'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // rcvTab holds the scrollable status tabs, separate from the four text tabs bound above.
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds the search view's widgets for Butter Knife: the constructor looks up each annotated widget
 * by id in the source view and assigns it to the matching field on the target.
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllyOrderSearchView_ViewBinding implements Unbinder {
  @UiThread
  public AllyOrderSearchView_ViewBinding(AllyOrderSearchView target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // the quoted field name appears in that error.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field \'multiple_status_view\'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field \'refresh_layout\'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field \'rcv_order\'", RecyclerView.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field \'etOrderNumber\'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field \'ivBack\'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field \'tvSearch\'", TextView.class);
  }

  /**
   * unbind is empty, so the bound fields keep their widget references.
   */
  @Override
  public void unbind() {
  }
}

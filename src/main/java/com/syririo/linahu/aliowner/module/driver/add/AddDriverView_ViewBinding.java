/*
 * Fills the ten bound fields of AddDriverView from the root view by id: the phone input and search
 * button, the five filter tabs, the status view, the refresh layout and the driver list.
 * findRequiredViewAsType fails, naming the quoted field, if an id is missing or its view has
 * another type, so the layout must contain all ten. unbind clears none of them.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddDriverView_ViewBinding implements Unbinder {
  @UiThread
  public AddDriverView_ViewBinding(AddDriverView target, View source) {
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvWJ = Utils.findRequiredViewAsType(source, R.id.tv_WJ, "field 'tvWJ'", TextView.class);
    target.tvQCD = Utils.findRequiredViewAsType(source, R.id.tv_QCD, "field 'tvQCD'", TextView.class);
    target.tvLDD = Utils.findRequiredViewAsType(source, R.id.tv_LDD, "field 'tvLDD'", TextView.class);
    target.tvTD = Utils.findRequiredViewAsType(source, R.id.tv_TD, "field 'tvTD'", TextView.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    // The refresh layout must be bound before initListeners sets its load-more and refresh
    // listeners.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Binds the six @BindView fields of MineOldCustomerView to views looked up by id in the source
 * layout. findRequiredViewAsType throws, naming the field, when an id is missing or the view has
 * another type. unbind leaves the fields set.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineOldCustomerView_ViewBinding implements Unbinder {
  @UiThread
  public MineOldCustomerView_ViewBinding(MineOldCustomerView target, View source) {
    // The lookups are independent of each other, so their order does not match the field
    // declarations and need not.
    target.clMineInvite = Utils.findRequiredViewAsType(source, R.id.cl_mine_invite, "field 'clMineInvite'", ConstraintLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcvCustomer = Utils.findRequiredViewAsType(source, R.id.rcv_customer, "field 'rcvCustomer'", RecyclerView.class);
    target.ivNewCustomer = Utils.findRequiredViewAsType(source, R.id.iv_new_customer, "field 'ivNewCustomer'", ImageView.class);
    target.clInviteCustomer = Utils.findRequiredViewAsType(source, R.id.cl_invite_customer, "field 'clInviteCustomer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}

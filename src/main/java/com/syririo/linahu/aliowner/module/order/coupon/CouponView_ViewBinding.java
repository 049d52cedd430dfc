/*
 * Fills CouponView's bound fields by looking up each view by its id in the given root view and
 * casting it to the field's type. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a different type under it, fails when the binding is built rather than later at
 * first use. The description string names the field in that failure message.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponView_ViewBinding implements Unbinder {
  @UiThread
  public CouponView_ViewBinding(CouponView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.rcv_coupon = Utils.findRequiredViewAsType(source, R.id.rcv_coupon, "field 'rcv_coupon'", RecyclerView.class);
    target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
    // v_space is used only for its click listener, so it is looked up as a plain View with no
    // cast.
    target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.etBrand, "field 'etBrand'", EditText.class);
    target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvTotalCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalCouponAmount, "field 'tvTotalCouponAmount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

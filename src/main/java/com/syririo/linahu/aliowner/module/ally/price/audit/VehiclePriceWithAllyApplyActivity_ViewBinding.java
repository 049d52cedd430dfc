/*
 * Fills the activity's back button, both tab labels and the pager for Butter Knife by looking each
 * one up by id in the source view.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class VehiclePriceWithAllyApplyActivity_ViewBinding implements Unbinder {
  @UiThread
  public VehiclePriceWithAllyApplyActivity_ViewBinding(VehiclePriceWithAllyApplyActivity target,
      View source) {
    // Each lookup throws an error naming the field if the layout lacks the id or the widget has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAlly = Utils.findRequiredViewAsType(source, R.id.tv_ally, "field 'tvAlly'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * unbind is empty, so the bound fields keep their references.
   */
  @Override
  public void unbind() {
  }
}

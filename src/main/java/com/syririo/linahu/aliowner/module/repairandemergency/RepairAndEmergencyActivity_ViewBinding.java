/*
 * Finds each view of RepairAndEmergencyActivity's layout by id and assigns it to the matching
 * field of the activity. Every lookup is required, so a missing id or a view of the wrong type
 * fails while the binding is built.
 */
package com.syririo.linahu.aliowner.module.repairandemergency;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class RepairAndEmergencyActivity_ViewBinding implements Unbinder {
  @UiThread
  public RepairAndEmergencyActivity_ViewBinding(
      final RepairAndEmergencyActivity target, View source) {
    target.ivBack =
        Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvEmergency =
        Utils.findRequiredViewAsType(source, R.id.tv_emergency, "field 'tvEmergency'", TextView.class);
    target.tvRepair =
        Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbinding.
   */
  public void unbind() {}
}

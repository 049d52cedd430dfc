/*
 * Binds each view field of an employment list row holder to the view with the matching id in the
 * row's root view, cast to the field's declared type. Utils.findRequiredViewAsType fails when an
 * id is missing or holds another view type. The quoted field name in each call names the field in
 * that failure.
 */
package com.syririo.linahu.aliowner.module.employ.employ.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class MyEmploymentAdapter$MyEmploymentAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyEmploymentAdapter$MyEmploymentAdapterViewHolder_ViewBinding(
      MyEmploymentAdapter.MyEmploymentAdapterViewHolder target, View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvEmployCount = Utils.findRequiredViewAsType(source, R.id.tv_employ_count, "field 'tvEmployCount'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    target.tvSkillDesc = Utils.findRequiredViewAsType(source, R.id.tv_skill_desc, "field 'tvSkillDesc'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  /**
   * unbind clears nothing, so every bound field stays assigned after it is called.
   */
  @Override
  public void unbind() {
  }
}

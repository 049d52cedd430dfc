/*
 * Wires the injected fields of AllyInfoView to views found in the inflated layout, one lookup per
 * annotated field.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class AllyInfoView_ViewBinding implements Unbinder {
  /**
   * Each lookup finds the view by id under source and casts it to the field type, failing with an
   * error that names the field when the view is absent or of another type, so the layout must
   * contain all nine ids.
   */
  @UiThread
  public AllyInfoView_ViewBinding(AllyInfoView target, View source) {
    target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.tvToDetail, "field 'tvToDetail'", TextView.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tvCarCount, "field 'tvCarCount'", TextView.class);
    target.btnUnBind = Utils.findRequiredViewAsType(source, R.id.btnUnBind, "field 'btnUnBind'", Button.class);
    target.clSetPrice = Utils.findRequiredViewAsType(source, R.id.clSetPrice, "field 'clSetPrice'", ConstraintLayout.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

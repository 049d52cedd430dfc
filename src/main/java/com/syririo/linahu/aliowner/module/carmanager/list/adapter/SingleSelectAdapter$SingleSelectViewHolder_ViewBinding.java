/*
 * Connects the SingleSelectAdapter holder's row container, title and check icon to the row layout
 * by id. A missing or mistyped view fails with an error naming the field.
 */
package com.syririo.linahu.aliowner.module.carmanager.list.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class SingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SingleSelectAdapter$SingleSelectViewHolder_ViewBinding(
      SingleSelectAdapter.SingleSelectViewHolder target, View source) {
    target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The check icon is looked up by the id that matches the holder's annotation.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  /**
   * Nothing is released here; the holder keeps its view references.
   */
  @Override
  public void unbind() {

  }
}

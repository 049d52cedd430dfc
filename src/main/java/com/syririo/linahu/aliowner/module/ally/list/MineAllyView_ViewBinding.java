/*
 * Binds the five @BindView fields of MineAllyView by finding each id under the source view and
 * casting it to the field's type. Butter Knife's findRequiredViewAsType throws, naming the field
 * from the description string, when a view is missing or of another type.
 */
package com.syririo.linahu.aliowner.module.ally.list;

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

public class MineAllyView_ViewBinding implements Unbinder {
  @UiThread
  public MineAllyView_ViewBinding(MineAllyView target, View source) {
    target.clMineInvite = Utils.findRequiredViewAsType(source, R.id.clMineInvite, "field 'clMineInvite'", ConstraintLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.ivNewAlly = Utils.findRequiredViewAsType(source, R.id.ivNewAlly, "field 'ivNewAlly'", ImageView.class);
    target.rcvAlly = Utils.findRequiredViewAsType(source, R.id.rcvAlly, "field 'rcvAlly'", RecyclerView.class);
  }

  /**
   * Releases nothing, so the target's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

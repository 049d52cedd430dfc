/*
 * Assigns LoadingDialog's tvDesc from the given root view by the tv_desc id, throwing if that view
 * is missing or is not a TextView.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

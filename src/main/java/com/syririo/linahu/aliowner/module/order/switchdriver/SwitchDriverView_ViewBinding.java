/*
 * Binds the rcv_driver RecyclerView from the inflated layout into SwitchDriverView. The lookup
 * throws if the id is missing, so the layout must contain it.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class SwitchDriverView_ViewBinding implements Unbinder
{
  @UiThread
  public SwitchDriverView_ViewBinding (SwitchDriverView target, View view) {
    target.rcv_driver = Utils.findRequiredViewAsType(view, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills the two view fields of MyCustomerServiceActivity from the inflated layout by id.
 * findRequiredViewAsType fails with the quoted field name when a view is missing or has another
 * type.
 */
package com.syririo.linahu.aliowner.module.customerservice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class MyCustomerServiceActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target, View source) {
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llOnlineService = Utils.findRequiredViewAsType(source, R.id.ll_online_service, "field 'llOnlineService'", LinearLayout.class);
  }

  /**
   * Nothing is released here, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

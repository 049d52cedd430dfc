/*
 * Binds the three views of ManagerShipAddressView by looking up each id in the source view and
 * assigning the result to the field of the expected type. findRequiredViewAsType throws when a
 * view is missing or has the wrong type, and the quoted field description names the field in that
 * error.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class ManagerShipAddressView_ViewBinding implements Unbinder {
  @UiThread public ManagerShipAddressView_ViewBinding(ManagerShipAddressView target, View source) {
    target.multipleStatusView =
        Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'",
            MultipleStatusView.class);
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcvAddress, "field 'rcvAddress'",
        RecyclerView.class);
    target.btnAddAddress =
        Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'",
            Button.class);
  }

  @Override
  public void unbind() {
  }
}

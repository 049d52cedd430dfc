/*
 * Finds the four form fields of the address screen by id in the content view and assigns them to
 * AddShipAddressView's fields. A missing id or a wrong view type makes the lookup throw, naming
 * the field; unbind clears nothing.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class AddShipAddressView_ViewBinding implements Unbinder {

  @UiThread
  public AddShipAddressView_ViewBinding(AddShipAddressView target, View source) {
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}

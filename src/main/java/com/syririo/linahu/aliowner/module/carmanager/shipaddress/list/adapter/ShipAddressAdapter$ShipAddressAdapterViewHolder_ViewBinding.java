/*
 * Binds the six row views of ShipAddressAdapterViewHolder: the check area, its CheckBox, the name,
 * mobile and address texts, and the more-options icon. Each view is found by id in the row's
 * source view and cast to the field's type. A missing or mismatched view makes
 * findRequiredViewAsType throw, and the description string names the field. bindData relies on all
 * six being set.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class ShipAddressAdapter$ShipAddressAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread public ShipAddressAdapter$ShipAddressAdapterViewHolder_ViewBinding(
      ShipAddressAdapter.ShipAddressAdapterViewHolder target, View source) {
    target.llCheck =
        Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'",
        CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'",
        TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'",
        TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'",
        TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'",
        ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

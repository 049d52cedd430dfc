/*
 * Looks up each of the dialog's six bound views by id in the given root view and assigns it to the
 * matching field, cast to the declared widget type. findRequiredViewAsType fails when an id is
 * missing and names the field in its message, so the dialog layout must contain every one of these
 * ids.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class AcceptInviteDialog_ViewBinding implements Unbinder {
  @UiThread
  public AcceptInviteDialog_ViewBinding(AcceptInviteDialog target, View source) {
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_addressDetail, "field 'etAddressDetail'", EditText.class);
    // The tv_map id is bound as a LinearLayout, so that element in the layout must be a
    // LinearLayout for the cast to succeed.
    target.llMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'llMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

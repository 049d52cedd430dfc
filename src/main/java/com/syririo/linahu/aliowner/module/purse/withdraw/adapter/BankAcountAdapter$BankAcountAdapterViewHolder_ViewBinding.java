/*
 * Looks up each view of one bank-card row by its id inside the row's root view and stores it in
 * the matching field of the view holder, so that bind can use them. Each lookup stops with an
 * exception naming the field if the id is missing or the view has another type, and unbind does no
 * work.
 */
package com.syririo.linahu.aliowner.module.purse.withdraw.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class BankAcountAdapter$BankAcountAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public BankAcountAdapter$BankAcountAdapterViewHolder_ViewBinding(
      BankAcountAdapter.BankAcountAdapterViewHolder target, View source) {
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Butter Knife binding for the invoice-request view. The constructor looks up each of the 24 views
 * by id under source and assigns them straight to MakeInvoiceView's package-visible fields.
 * findRequiredViewAsType throws if an id is absent from the inflated layout or the view has
 * another type, so the layout must contain every id listed here. unbind is empty, so nothing is
 * cleared afterwards.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

/**
 * Has to stay in the same package as MakeInvoiceView because it writes fields declared without
 * private access.
 */
public class MakeInvoiceView_ViewBinding implements Unbinder {
  @UiThread
  public MakeInvoiceView_ViewBinding(MakeInvoiceView target, View source) {
    // The third argument only labels the field in the exception message raised when the lookup
    // fails.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.clInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.clInvoiceMoney, "field 'clInvoiceMoney'", ConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The paper views are looked up by ids spelled clPager, ivPager and tvPager, while the fields
    // use Paper. Renaming either side means updating both the layout id and this line.
    target.clPaper = Utils.findRequiredViewAsType(source, R.id.clPager, "field 'clPaper'", ConstraintLayout.class);
    target.clElectron = Utils.findRequiredViewAsType(source, R.id.clElectron, "field 'clElectron'", ConstraintLayout.class);
    target.ivPaper = Utils.findRequiredViewAsType(source, R.id.ivPager, "field 'ivPaper'", ImageView.class);
    target.ivElectron = Utils.findRequiredViewAsType(source, R.id.ivElectron, "field 'ivElectron'", ImageView.class);
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tvPager, "field 'tvPaper'", TextView.class);
    target.tvElectron = Utils.findRequiredViewAsType(source, R.id.tvElectron, "field 'tvElectron'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    target.tvReceiveUserName = Utils.findRequiredViewAsType(source, R.id.tvReceiveUserName, "field 'tvReceiveUserName'", TextView.class);
    target.tvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tvReceiveMobile, "field 'tvReceiveMobile'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // These two Group views are what the paper and electronic click listeners toggle, so only one
    // set of delivery fields shows at a time.
    target.groupPager = Utils.findRequiredViewAsType(source, R.id.group_pager, "field 'groupPager'", Group.class);
    target.groupElectron = Utils.findRequiredViewAsType(source, R.id.group_electron, "field 'groupElectron'", Group.class);
    // btnComplete is bound like the rest but is only made visible once company info loads.
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tvInvoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    target.tvTaxMoney = Utils.findRequiredViewAsType(source, R.id.tvTaxMoney, "field 'tvTaxMoney'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

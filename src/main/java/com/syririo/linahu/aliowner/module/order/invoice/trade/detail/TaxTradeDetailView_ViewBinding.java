/*
 * Sets each @BindView field of a TaxTradeDetailView from the given root view, with one lookup per
 * field. Utils.findRequiredViewAsType finds the view by id and casts it to the stated class. If
 * the id is missing or the view has another type, it throws IllegalStateException with the field
 * description in the message. The first failure stops the constructor, so the fields after it stay
 * unset. The target's fields are package-private, which lets this class in the same package write
 * them directly.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class TaxTradeDetailView_ViewBinding implements Unbinder {

  @UiThread
  public TaxTradeDetailView_ViewBinding(TaxTradeDetailView target, View source) {
    // The status view is bound first. The presenter's loading, content, no-network and error calls
    // all pass through it.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tvTradeType, "field 'tvTradeType'", TextView.class);
    target.tvPayTypeDesc = Utils.findRequiredViewAsType(source, R.id.tvPayTypeDesc, "field 'tvPayTypeDesc'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tvTradeNumber, "field 'tvTradeNumber'", TextView.class);
    // Each row container is bound separately from its text view. This lets showDetail hide a whole
    // row with a single visibility call.
    target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.llOrderNumber, "field 'llOrderNumber'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.llInvoiceNo = Utils.findRequiredViewAsType(source, R.id.llInvoiceNo, "field 'llInvoiceNo'", LinearLayout.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNo, "field 'tvInvoiceNo'", TextView.class);
  }

  /**
   * Empty, so after unbinding the target's fields still refer to their views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

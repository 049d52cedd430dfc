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

/**
 * Binds every view field of TaxTradeDetailView from the inflated layout. Each id must exist in
 * that layout with the given class, and each field it names must be non-private for this binding
 * to assign it.
 */
public class TaxTradeDetailView_ViewBinding implements Unbinder {

  @UiThread
  public TaxTradeDetailView_ViewBinding(TaxTradeDetailView target, View source) {
    target.multiple_status_view = Utils.b(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvDescribe = Utils.b(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvAmount = Utils.b(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTradeType = Utils.b(source, R.id.tvTradeType, "field 'tvTradeType'", TextView.class);
    target.tvPayTypeDesc = Utils.b(source, R.id.tvPayTypeDesc, "field 'tvPayTypeDesc'", TextView.class);
    target.tvPayType = Utils.b(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.llAccount = Utils.b(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.tvAccount = Utils.b(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvTimeType = Utils.b(source, R.id.tvTimeType, "field 'tvTimeType'", TextView.class);
    target.tvTime = Utils.b(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTradeNumber = Utils.b(source, R.id.tvTradeNumber, "field 'tvTradeNumber'", TextView.class);
    target.llOrderNumber = Utils.b(source, R.id.llOrderNumber, "field 'llOrderNumber'", LinearLayout.class);
    target.tvOrderNumber = Utils.b(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.llBalance = Utils.b(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.b(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.llInvoiceNo = Utils.b(source, R.id.llInvoiceNo, "field 'llInvoiceNo'", LinearLayout.class);
    target.tvInvoiceNo = Utils.b(source, R.id.tvInvoiceNo, "field 'tvInvoiceNo'", TextView.class);
  }

  /**
   * This unbind leaves the fields set and does nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

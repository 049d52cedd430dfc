/*
 * Binds the detail view's annotated fields to the widgets inside a given root view. The
 * constructor looks up each id in source, checks the widget's type and writes it straight into the
 * target's package-visible fields, which is why those fields are not private. unbind has an empty
 * body, so the fields keep their references afterwards.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class InvoiceDetailView_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread, and source must be the inflated layout containing every id listed. Each
   * lookup throws an IllegalStateException that names the quoted field when the id is missing or
   * the widget has a different type.
   */
  @UiThread
  public InvoiceDetailView_ViewBinding(InvoiceDetailView target, View source) {
    // The status view is bound first; the retry listener and every show-state call in the view
    // depend on it.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceFrom = Utils.findRequiredViewAsType(source, R.id.tv_invoice_from, "field 'tvInvoiceFrom'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    target.tvInvoiceType2 = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type2, "field 'tvInvoiceType2'", TextView.class);
    target.tvInvoiceState = Utils.findRequiredViewAsType(source, R.id.tv_invoice_state, "field 'tvInvoiceState'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    // Group is a ConstraintLayout helper whose visibility applies to all the widgets it
    // references, so one call toggles the whole electronic or paper block.
    target.groupElectron = Utils.findRequiredViewAsType(source, R.id.group_electron, "field 'groupElectron'", Group.class);
    target.groupPaper = Utils.findRequiredViewAsType(source, R.id.group_paper, "field 'groupPaper'", Group.class);
    // Bound as a ConstraintLayout so that the whole row can both take the click and be hidden.
    target.clOrderCount = Utils.findRequiredViewAsType(source, R.id.cl_order_count, "field 'clOrderCount'", ConstraintLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.clRecordedInfo = Utils.findRequiredViewAsType(source, R.id.cl_recorded_info, "field 'clRecordedInfo'", ConstraintLayout.class);
    target.tvNoTaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_tax_money, "field 'tvNoTaxMoney'", TextView.class);
    target.tvTaxPoint = Utils.findRequiredViewAsType(source, R.id.tv_tax_point, "field 'tvTaxPoint'", TextView.class);
    target.tvTaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'tvTaxMoney'", TextView.class);
    target.tvIncludeTaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_include_tax_money, "field 'tvIncludeTaxMoney'", TextView.class);
    target.tvRecordedTime = Utils.findRequiredViewAsType(source, R.id.tv_recorded_time, "field 'tvRecordedTime'", TextView.class);
    // The refusal block is bound as one layout so that a single visibility change hides or shows
    // its reason and time together.
    target.clRefuseInfo = Utils.findRequiredViewAsType(source, R.id.cl_refuse_info, "field 'clRefuseInfo'", ConstraintLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    // The last binding; this image view later gets the click listener that previews the invoice
    // photo.
    target.ivInvoiceImage = Utils.findRequiredViewAsType(source, R.id.iv_invoice_image, "field 'ivInvoiceImage'", ImageView.class);
  }

  /**
   * Empty, so no references are cleared and the target keeps its widgets after unbind.
   */
  @Override
  public void unbind() {
  }
}

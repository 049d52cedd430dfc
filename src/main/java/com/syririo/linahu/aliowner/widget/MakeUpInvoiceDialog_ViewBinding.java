/*
 * Fills MakeUpInvoiceDialog's ten view fields from a root view by resource id, casting each to its
 * declared type, so once binding succeeds every field the dialog's onCreate uses for visibility,
 * text and click handlers is non-null.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class MakeUpInvoiceDialog_ViewBinding implements Unbinder {
  @UiThread
  public MakeUpInvoiceDialog_ViewBinding(MakeUpInvoiceDialog target, View source) {
    // Any missing id or wrong view class throws at once with the quoted field name, so a layout
    // that drops or retypes one of these views fails when binding rather than later on a click.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.clEmail = Utils.findRequiredViewAsType(source, R.id.cl_email, "field 'clEmail'", ConstraintLayout.class);
    target.clExpressCompany = Utils.findRequiredViewAsType(source, R.id.cl_express_company, "field 'clExpressCompany'", ConstraintLayout.class);
    target.clExpressNumber = Utils.findRequiredViewAsType(source, R.id.cl_express_number, "field 'clExpressNumber'", ConstraintLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etExpressCompany = Utils.findRequiredViewAsType(source, R.id.et_express_company, "field 'etExpressCompany'", EditText.class);
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the date field and both buttons of SelectPaymentDateDialog. A missing id or wrong widget
 * type fails at bind time.
 */
public class SelectPaymentDateDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectPaymentDateDialog_ViewBinding(SelectPaymentDateDialog dialog, View view) {
        super();
        dialog.etPaymentDate = Utils.findRequiredViewAsType(view, 2131231229, "field \'etPaymentDate\'", EditText.class);
        dialog.tvSure = Utils.findRequiredViewAsType(view, 2131232854, "field \'tvSure\'", TextView.class);
        dialog.tvCancel = Utils.findRequiredViewAsType(view, 2131232303, "field \'tvCancel\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

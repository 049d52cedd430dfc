/*
 * Assigns SelectPaymentDateDialog's date field and confirm and cancel controls from the inflated
 * view with required, typed lookups that throw when an id is missing or has another type.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class SelectPaymentDateDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectPaymentDateDialog_ViewBinding(SelectPaymentDateDialog dialog, View view) {
        super();
        // The date field is an EditText because the dialog writes the picked date into it and
        // reads it back on confirm.
        dialog.etPaymentDate = Utils.findRequiredViewAsType(view, R.id.etPaymentDate, "field \'etPaymentDate\'", EditText.class);
        dialog.tvSure = Utils.findRequiredViewAsType(view, R.id.tv_sure, "field \'tvSure\'", TextView.class);
        dialog.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field \'tvCancel\'", TextView.class);
    }

    /**
     * Releases nothing; the dialog's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

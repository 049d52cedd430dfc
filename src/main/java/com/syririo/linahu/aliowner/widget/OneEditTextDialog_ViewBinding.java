package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the title, input, counter and both buttons of OneEditTextDialog. A missing id or wrong
 * widget type fails at bind time.
 */
public class OneEditTextDialog_ViewBinding implements Unbinder {
    @UiThread
    public OneEditTextDialog_ViewBinding(OneEditTextDialog dialog, View view) {
        super();
        dialog.tvTitle = Utils.findRequiredViewAsType(view, 2131232877, "field \'tvTitle\'", TextView.class);
        dialog.etMessage = Utils.findRequiredViewAsType(view, 2131231215, "field \'etMessage\'", EditText.class);
        dialog.tvCount = Utils.findRequiredViewAsType(view, 2131232393, "field \'tvCount\'", TextView.class);
        dialog.tvSure = Utils.findRequiredViewAsType(view, 2131232854, "field \'tvSure\'", TextView.class);
        dialog.tvCancel = Utils.findRequiredViewAsType(view, 2131232303, "field \'tvCancel\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

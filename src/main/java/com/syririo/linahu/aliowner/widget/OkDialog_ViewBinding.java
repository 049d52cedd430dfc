package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the three views OkDialog uses. Each lookup is required and fails at bind time if the id is
 * missing or the type differs.
 */
public class OkDialog_ViewBinding implements Unbinder {
    @UiThread
    public OkDialog_ViewBinding(OkDialog dialog, View view) {
        super();
        dialog.tvMessage = Utils.findRequiredViewAsType(view, 2131232577, "field \'tvMessage\'", TextView.class);
        dialog.tvSubMessage = Utils.findRequiredViewAsType(view, 2131232848, "field \'tvSubMessage\'", TextView.class);
        dialog.btnSure = Utils.findRequiredViewAsType(view, 2131230871, "field \'btnSure\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

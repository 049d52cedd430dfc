/*
 * Assigns the OkDialog's message, secondary message and confirm button fields from the inflated
 * view, each through a required lookup that fails when the id is missing or mistyped.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class OkDialog_ViewBinding implements Unbinder {
    @UiThread
    public OkDialog_ViewBinding(OkDialog dialog, View view) {
        super();
        // These ids must be present in whatever layout is passed in, or construction throws.
        dialog.tvMessage = Utils.findRequiredViewAsType(view, R.id.tvMessage, "field \'tvMessage\'", TextView.class);
        dialog.tvSubMessage = Utils.findRequiredViewAsType(view, R.id.tvSubMessage, "field \'tvSubMessage\'", TextView.class);
        dialog.btnSure = Utils.findRequiredViewAsType(view, R.id.btnSure, "field \'btnSure\'", TextView.class);
    }

    /**
     * Releases nothing; the dialog keeps its view references.
     */
    @Override
    public void unbind() {
    }
}

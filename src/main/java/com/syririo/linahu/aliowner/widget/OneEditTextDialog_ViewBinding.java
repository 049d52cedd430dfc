/*
 * Assigns OneEditTextDialog's title, text field, counter and confirm and cancel controls from the
 * inflated view with required, typed lookups, so a missing or mistyped id throws during
 * construction.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class OneEditTextDialog_ViewBinding implements Unbinder {
    @UiThread
    public OneEditTextDialog_ViewBinding(OneEditTextDialog dialog, View view) {
        super();
        // The title, confirm and cancel lookups use snake_case ids while the text field and
        // counter use camelCase ids, so the layout has to supply exactly these names.
        dialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        dialog.etMessage = Utils.findRequiredViewAsType(view, R.id.etMessage, "field \'etMessage\'", EditText.class);
        dialog.tvCount = Utils.findRequiredViewAsType(view, R.id.tvCount, "field \'tvCount\'", TextView.class);
        // Confirm and cancel are TextViews; the dialog attaches their click handlers itself.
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

/*
 * Finds the dialog's cancel, confirm, start-date and end-date text views in the given root view
 * and assigns them to the dialog's fields, throwing if any id is missing or is not a TextView.
 * unbind clears nothing, so the fields keep their views afterwards.
 */
package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class ContinueTermDialog_ViewBinding implements Unbinder {
    @UiThread
    public ContinueTermDialog_ViewBinding(final ContinueTermDialog target, View source) {
        super();
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

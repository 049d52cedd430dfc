/*
 * Finds the dialog's description, reminder, cancel, confirm and date text views in the given root
 * view and assigns each to the matching dialog field. findRequiredViewAsType throws if any id is
 * missing or is not a TextView. unbind clears nothing, so the fields keep their views after
 * unbinding.
 */
package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class SelectFireDateDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectFireDateDialog_ViewBinding(final SelectFireDateDialog target, View source) {
        super();
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

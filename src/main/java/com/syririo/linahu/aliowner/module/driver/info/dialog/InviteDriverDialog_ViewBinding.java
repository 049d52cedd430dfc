/*
 * Finds the dialog's cancel, confirm, date and info text views and the weight grid in the given
 * root view and assigns them to the dialog's fields. findRequiredViewAsType throws if an id is
 * missing or the view has another type, so the layout must provide the grid as a RecyclerView and
 * the other five as TextViews. unbind clears nothing.
 */
package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class InviteDriverDialog_ViewBinding implements Unbinder {
    @UiThread
    public InviteDriverDialog_ViewBinding(final InviteDriverDialog target, View source) {
        super();
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Assigns the dialog's close button, total text, pay way list and confirm button by looking up
 * their IDs in the given view. unbind does nothing, so the fields keep their views.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class PayDialog_ViewBinding implements Unbinder {

    @UiThread
    public PayDialog_ViewBinding(PayDialog payDialog, View inflate) {
        payDialog.ivClose = Utils.findRequiredViewAsType(inflate, R.id.iv_Close, "field 'ivClose'", ImageView.class);
        payDialog.tvTotalAmount = Utils.findRequiredViewAsType(inflate, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        payDialog.rcv_payway = Utils.findRequiredViewAsType(inflate, R.id.rcv_payway, "field 'rcv_payway'", RecyclerView.class);
        payDialog.tvSure = Utils.findRequiredViewAsType(inflate, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}

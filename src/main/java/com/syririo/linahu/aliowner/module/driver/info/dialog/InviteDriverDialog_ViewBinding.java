package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.hyphenate.helpdesk.R;

public class InviteDriverDialog_ViewBinding implements Unbinder {
    @UiThread
    public InviteDriverDialog_ViewBinding(final InviteDriverDialog target, View source) {
        super();
        target.tvCancel = a_2.b(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = a_2.b(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.rcv_weight = a_2.b(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        target.tvStartDate = a_2.b(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = a_2.b(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvInfo = a_2.b(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    }
}

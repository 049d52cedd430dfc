package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.hyphenate.helpdesk.R;

public class SelectFireDateDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectFireDateDialog_ViewBinding(final SelectFireDateDialog target, View source) {
        super();
        // Binds the description and remark labels, the buttons and the date label by view id.
        target.tvDesc = a_2.b(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvRemark = a_2.b(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvCancel = a_2.b(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = a_2.b(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.tvDate = a_2.b(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }
}

package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the header controls and the pager by resource id. A missing view fails when the screen
 * is built.
 */
public class SalaryListView_ViewBinding implements Unbinder {
    @UiThread
    public SalaryListView_ViewBinding(SalaryListView target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, 2131231403, "field 'ivBack'", ImageView.class);
        target.ivTip = Utils.findRequiredViewAsType(source, 2131231535, "field 'ivTip'", ImageView.class);
        target.tvSalaryReady = Utils.findRequiredViewAsType(source, 2131232800, "field 'tvSalaryReady'", TextView.class);
        target.tvSalaryHistory = Utils.findRequiredViewAsType(source, 2131232797, "field 'tvSalaryHistory'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, 2131233058, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}

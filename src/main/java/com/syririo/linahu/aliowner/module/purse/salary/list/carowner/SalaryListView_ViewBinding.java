/*
 * Looks up the back and tip icons, both tab labels and the ViewPager inside the given source view,
 * and assigns them to SalaryListView's fields so initView can use them.
 * Utils.findRequiredViewAsType fails, naming the quoted field, when an id is missing or the view
 * has another type.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class SalaryListView_ViewBinding implements Unbinder {
    @UiThread
    public SalaryListView_ViewBinding(SalaryListView target, View source) {
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
        target.tvSalaryReady = Utils.findRequiredViewAsType(source, R.id.tv_salary_ready, "field 'tvSalaryReady'", TextView.class);
        target.tvSalaryHistory = Utils.findRequiredViewAsType(source, R.id.tv_salary_history, "field 'tvSalaryHistory'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds the driver-change row holder's five widget fields to views inside the shared row layout.
 * Each id is looked up under the row view and type-checked. A missing or mistyped id throws an
 * IllegalStateException naming the field, so a layout edit that drops one of these ids breaks row
 * creation. unbind releases nothing.
 */
package com.syririo.linahu.aliowner.module.order.driver.change.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class ChangeDriverWithOrderAdapter$ChangeDriverWithOrderAdapterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ChangeDriverWithOrderAdapter$ChangeDriverWithOrderAdapterViewHolder_ViewBinding(ChangeDriverWithOrderAdapter.ChangeDriverWithOrderAdapterViewHolder target, View source) {
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tvSkill, "field 'tvSkill'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}

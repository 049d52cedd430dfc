/*
 * Binds the add-driver row holder's six widget fields to views inside its row layout by looking up
 * each id under the given row view and assigning it straight onto the holder's fields, so it has
 * to run before bind touches any widget; unbind releases nothing.
 */
package com.syririo.linahu.aliowner.module.order.driver.add.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class AddDriverWithOrderAdapter$AddDriverWithOrderAdapterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public AddDriverWithOrderAdapter$AddDriverWithOrderAdapterViewHolder_ViewBinding(AddDriverWithOrderAdapter.AddDriverWithOrderAdapterViewHolder target, View source) {
        // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
        // absent or has another view type, so a layout edit that drops or retypes one of these ids
        // fails when the row is created.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tvSkill, "field 'tvSkill'", TextView.class);
        target.tvLastWorkTime = Utils.findRequiredViewAsType(source, R.id.tvLastWorkTime, "field 'tvLastWorkTime'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}

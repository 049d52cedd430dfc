/*
 * Fills the driver row holder's view fields by finding each one by id in the inflated row and
 * casting it to the widget type that field expects.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class DistributeDriverAdapter$DistributeDriverViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DistributeDriverAdapter$DistributeDriverViewHolder_ViewBinding(DistributeDriverAdapter.DistributeDriverViewHolder target, View source) {
        // Each lookup is required: a missing id or a wrong widget type throws here, while the
        // holder is built, and the quoted field name is what the error message reports.
        target.tvDriverWeight = Utils.findRequiredViewAsType(source, R.id.tvDriverWeight, "field 'tvDriverWeight'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tvSkill, "field 'tvSkill'", TextView.class);
        target.tvLastWorkTime = Utils.findRequiredViewAsType(source, R.id.tvLastWorkTime, "field 'tvLastWorkTime'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}

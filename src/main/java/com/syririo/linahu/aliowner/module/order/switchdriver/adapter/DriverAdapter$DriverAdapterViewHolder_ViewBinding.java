/*
 * Looks up each required child of an inflated driver row by resource id and assigns it, cast to
 * the declared widget type, to the matching field of the row holder. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, and the quoted field string only appears in
 * that exception's message.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class DriverAdapter$DriverAdapterViewHolder_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread, and only after the row layout has been inflated into source.
     */
    @UiThread
    public DriverAdapter$DriverAdapterViewHolder_ViewBinding(DriverAdapter.DriverAdapterViewHolder view, View source) {
        super();
        // The ids must match the ids named in the holder's BindView annotations.
        view.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field \'ivHeadImg\'", ImageView.class);
        view.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field \'tvRealName\'", TextView.class);
        view.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field \'tvSkill\'", TextView.class);
        view.tvLastWorkTime = Utils.findRequiredViewAsType(source, R.id.tvLastWorkTime, "field \'tvLastWorkTime\'", TextView.class);
        view.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field \'llCheck\'", LinearLayout.class);
        view.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field \'cb_check\'", CheckBox.class);
        view.clDriver = Utils.findRequiredViewAsType(source, R.id.clDriver, "field \'clDriver\'", ConstraintLayout.class);
    }

    /**
     * Does nothing, so every field assigned in the constructor keeps its view after unbinding.
     */
    @Override
    public void unbind() {
    }
}

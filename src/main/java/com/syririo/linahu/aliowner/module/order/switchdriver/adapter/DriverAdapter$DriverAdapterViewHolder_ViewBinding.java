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

/**
 * Fills the holder's views by resource id; each field name string is only used in the lookup
 * message.
 */
public final class DriverAdapter$DriverAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DriverAdapter$DriverAdapterViewHolder_ViewBinding(DriverAdapter.DriverAdapterViewHolder view, View source) {
        super();
        // The numeric ids are fixed resource ids and must match the ids named in the holder's
        // BindView annotations.
        view.ivHeadImg = Utils.findRequiredViewAsType(source, 2131231461, "field \'ivHeadImg\'", ImageView.class);
        view.tvRealName = Utils.findRequiredViewAsType(source, 2131232720, "field \'tvRealName\'", TextView.class);
        view.tvSkill = Utils.findRequiredViewAsType(source, 2131232836, "field \'tvSkill\'", TextView.class);
        view.tvLastWorkTime = Utils.findRequiredViewAsType(source, 2131232553, "field \'tvLastWorkTime\'", TextView.class);
        view.llCheck = Utils.findRequiredViewAsType(source, 2131231622, "field \'llCheck\'", LinearLayout.class);
        view.cb_check = Utils.findRequiredViewAsType(source, 2131230899, "field \'cb_check\'", CheckBox.class);
        view.clDriver = Utils.findRequiredViewAsType(source, 2131230958, "field \'clDriver\'", ConstraintLayout.class);
    }

    /**
     * Nothing is released on unbind, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}

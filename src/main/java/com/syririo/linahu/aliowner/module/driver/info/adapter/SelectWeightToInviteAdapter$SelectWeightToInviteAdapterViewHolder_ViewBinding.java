/*
 * Finds the three views of one weight row inside the given row view and stores each in the
 * matching field of the view holder. findRequiredViewAsType throws if an id is missing from the
 * row layout or the view has another type.
 */
package com.syririo.linahu.aliowner.module.driver.info.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class SelectWeightToInviteAdapter$SelectWeightToInviteAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SelectWeightToInviteAdapter$SelectWeightToInviteAdapterViewHolder_ViewBinding(final SelectWeightToInviteAdapter.SelectWeightToInviteAdapterViewHolder target, View source) {
        super();
        target.cl_weight = Utils.findRequiredViewAsType(source, R.id.cl_weight, "field 'cl_weight'", ConstraintLayout.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder's fields keep pointing at their views after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}

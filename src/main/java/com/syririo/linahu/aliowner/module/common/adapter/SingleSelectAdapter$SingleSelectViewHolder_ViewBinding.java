package com.syririo.linahu.aliowner.module.common.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's view fields by id from the inflated row; each id must exist in the row layout
 * with the matching view type, or the lookup fails when the holder is created.
 */
public final class SingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public SingleSelectAdapter$SingleSelectViewHolder_ViewBinding(SingleSelectAdapter.SingleSelectViewHolder target, View view) {
        target.cl_select = Utils.findRequiredViewAsType(view, 2131231094, "field 'cl_select'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, 2131232877, "field 'tvTitle'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(view, 2131231417, "field 'ivCheck'", ImageView.class);
    }

    /**
     * Nothing is released on unbind, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}

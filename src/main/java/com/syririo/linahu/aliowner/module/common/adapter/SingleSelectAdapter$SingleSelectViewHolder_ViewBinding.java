/*
 * Looks up the three views of a SingleSelectViewHolder row by id and stores them in the holder's
 * fields, so bind can use them. Utils.findRequiredViewAsType throws when an id is missing or the
 * view has another type, and the string argument names the field in that error. unbind leaves the
 * fields as they are.
 */
package com.syririo.linahu.aliowner.module.common.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public final class SingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public SingleSelectAdapter$SingleSelectViewHolder_ViewBinding(SingleSelectAdapter.SingleSelectViewHolder target, View view) {
        target.cl_select = Utils.findRequiredViewAsType(view, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

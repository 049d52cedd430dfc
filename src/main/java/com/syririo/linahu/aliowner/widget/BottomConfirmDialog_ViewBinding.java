/*
 * Sets BottomConfirmDialog's two text-view fields from the source view by id when ButterKnife
 * binds it. A missing id, or a view that is not a TextView, makes the lookup throw an exception
 * naming the field.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class BottomConfirmDialog_ViewBinding implements Unbinder {
    @UiThread
    public BottomConfirmDialog_ViewBinding(BottomConfirmDialog target, View source) {
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}

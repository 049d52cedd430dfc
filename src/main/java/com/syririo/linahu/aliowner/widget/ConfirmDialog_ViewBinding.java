/*
 * Sets ConfirmDialog's four text views and one image view from the source view by id when
 * ButterKnife binds the dialog. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type, so the dialog's layout must hold all five ids.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvSubInfo = Utils.findRequiredViewAsType(source, R.id.tv_subInfo, "field 'tvSubInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}

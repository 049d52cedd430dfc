/*
 * Sets CallPhoneDialog's three text-view fields from the source view by id when ButterKnife binds
 * the dialog in onCreate. Each lookup throws an exception naming the field if the id is absent or
 * the view is not a TextView.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
    @UiThread
    public CallPhoneDialog_ViewBinding(CallPhoneDialog target, View source) {
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}

package com.syririo.linahu.aliowner.module.order.switchdriver.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the dialog's picker and two buttons by fixed resource id.
 */
public class SelectDriverWorkTimeDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectDriverWorkTimeDialog_ViewBinding(SelectDriverWorkTimeDialog view, View source) {
        super();
        // These ids must match the BindView ids from the helpdesk R class used by the dialog.
        view.timePicker = Utils.findRequiredViewAsType(source, 2131232176, "field \'timePicker\'", TimePicker.class);
        view.tvCancel = Utils.findRequiredViewAsType(source, 2131232303, "field \'tvCancel\'", TextView.class);
        view.tvSure = Utils.findRequiredViewAsType(source, 2131232854, "field \'tvSure\'", TextView.class);
    }

    /**
     * Unbind is empty, so views stay bound.
     */
    @Override
    public void unbind() {
    }
}

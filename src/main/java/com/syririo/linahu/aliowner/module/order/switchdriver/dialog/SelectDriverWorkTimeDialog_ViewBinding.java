/*
 * Fills the dialog's time picker and two button fields from its content view, cast to their widget
 * types; a missing or mistyped view makes the lookup throw, naming the field.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class SelectDriverWorkTimeDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectDriverWorkTimeDialog_ViewBinding(SelectDriverWorkTimeDialog view, View source) {
        super();
        view.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field \'timePicker\'", TimePicker.class);
        view.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field \'tvCancel\'", TextView.class);
        view.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field \'tvSure\'", TextView.class);
    }

    /**
     * Empty, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

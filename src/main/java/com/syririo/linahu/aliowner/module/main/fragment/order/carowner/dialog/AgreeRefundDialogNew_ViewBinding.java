/*
 * ButterKnife binding that ButterKnife.bind(this) in AgreeRefundDialogNew's onCreate finds by
 * class name: the constructor looks up the four views by id in source and stores them into the
 * dialog's package-private fields. unbind does nothing, so the fields keep their views.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class AgreeRefundDialogNew_ViewBinding implements Unbinder {
    @UiThread
    public AgreeRefundDialogNew_ViewBinding(AgreeRefundDialogNew target, View source) {
        // The ids must match the layout, or the lookup fails and reports that field.
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, 
            "field 'etDate'", EditText.class);
        target.tvModifyDate = Utils.findRequiredViewAsType(source, R.id.tv_modify_date, 
            "field 'tvModifyDate'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, 
            "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, 
            "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

package com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgreeRefundDialogNew_ViewBinding implements Unbinder {
    @UiThread
    public AgreeRefundDialogNew_ViewBinding(AgreeRefundDialogNew target, View source) {
        // The numeric ids are the generated resource ids for the views named in each message. They
        // must match the layout, or the lookup fails and reports that field.
        target.etDate = Utils.findRequiredViewAsType(source, 2131231194, 
            "field 'etDate'", EditText.class);
        target.tvModifyDate = Utils.findRequiredViewAsType(source, 2131232586, 
            "field 'tvModifyDate'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, 2131232854, 
            "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, 2131232303, 
            "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

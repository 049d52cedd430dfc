/*
 * Fills the address dialog's five view fields by looking up each id in the source view and casting
 * it to the field's type. If an id is missing or has the wrong type, the lookup throws when
 * binding, naming the field. unbind does nothing, so the fields keep their views afterwards.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectAddressDialog_ViewBinding(SelectAddressDialog overDialog, View source) {
        // The fields are assigned directly from this class, so the dialog must keep them
        // non-private and in the same package.
        overDialog.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        overDialog.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        overDialog.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        overDialog.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        overDialog.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    }


    @Override
    public void unbind() {
    }
}

/*
 * Fills the status dialog's eight view fields: three rows, three checkboxes and two buttons. Each
 * is found by id in the source view and cast to the field's declared type. A missing id or wrong
 * type throws while binding, with a message naming the field. unbind is empty, so nothing is
 * released or nulled after binding.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.dialog;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class SelectCarStatusDialog_ViewBinding implements Unbinder {

    @UiThread
    public SelectCarStatusDialog_ViewBinding(SelectCarStatusDialog overDialog, View source) {
        // The fields are assigned directly, so the dialog must declare them with package access.
        // The ids must match dialog_set_car_status exactly as spelled, including cb_reapir.
        overDialog.cl_normal = Utils.findRequiredViewAsType(source, R.id.cl_normal, "field 'cl_normal'", ConstraintLayout.class);
        overDialog.cl_repair = Utils.findRequiredViewAsType(source, R.id.cl_repair, "field 'cl_repair'", ConstraintLayout.class);
        overDialog.cl_rushdeal = Utils.findRequiredViewAsType(source, R.id.cl_rushdeal, "field 'cl_rushdeal'", ConstraintLayout.class);
        overDialog.cb_normal = Utils.findRequiredViewAsType(source, R.id.cb_normal, "field 'cb_normal'", CheckBox.class);
        overDialog.cb_reapir = Utils.findRequiredViewAsType(source, R.id.cb_reapir, "field 'cb_reapir'", CheckBox.class);
        overDialog.cb_rushdeal = Utils.findRequiredViewAsType(source, R.id.cb_rushdeal, "field 'cb_rushdeal'", CheckBox.class);
        overDialog.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        overDialog.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    }


    @Override
    public void unbind() {
    }
}

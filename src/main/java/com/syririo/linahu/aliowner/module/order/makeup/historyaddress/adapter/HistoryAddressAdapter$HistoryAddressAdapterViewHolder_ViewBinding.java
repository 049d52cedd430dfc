/*
 * Fills the four view fields of HistoryAddressAdapterViewHolder from the row layout. Each
 * findRequiredViewAsType looks up an id inside source and casts it to the given class; the quoted
 * field name appears in the error when the view is missing or has the wrong type. unbind does
 * nothing, so the references stay in place.
 */
package com.syririo.linahu.aliowner.module.order.makeup.historyaddress.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class HistoryAddressAdapter$HistoryAddressAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryAddressAdapter$HistoryAddressAdapterViewHolder_ViewBinding(HistoryAddressAdapter.HistoryAddressAdapterViewHolder target, View source) {
        target.cl_address = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'cl_address'", ConstraintLayout.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

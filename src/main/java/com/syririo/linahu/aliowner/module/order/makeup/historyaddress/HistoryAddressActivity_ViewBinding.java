/*
 * Binds the two views HistoryAddressActivity needs from its layout. Each lookup fails with an
 * error naming the field if the id is absent or has another view type. unbind is empty, so the
 * fields keep their views after unbinding.
 */
package com.syririo.linahu.aliowner.module.order.makeup.historyaddress;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class HistoryAddressActivity_ViewBinding implements Unbinder {

    @UiThread
    public HistoryAddressActivity_ViewBinding(HistoryAddressActivity target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcv_address = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcv_address'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds the record screen's status view, refresh layout and list onto its fields by id, throwing
 * if a view is missing or has the wrong type.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquipmentFeeDeductRecordView_ViewBinding implements Unbinder {

    @UiThread
    public EquipmentFeeDeductRecordView_ViewBinding(EquipmentFeeDeductRecordView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_record = Utils.findRequiredViewAsType(source, R.id.rcv_record, "field 'rcv_record'", RecyclerView.class);
    }

    /**
     * unbind clears nothing, so the bound fields stay set after it is called.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Binds the driver-change screen's status container and driver list to views in the activity
 * layout; each lookup throws an IllegalStateException if its id is missing or has another type,
 * and unbind releases nothing.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class ChangeDriverWithOrderView_ViewBinding implements Unbinder {


    @UiThread
    public ChangeDriverWithOrderView_ViewBinding(ChangeDriverWithOrderView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
    }



    @Override
    public void unbind() {
    }
}

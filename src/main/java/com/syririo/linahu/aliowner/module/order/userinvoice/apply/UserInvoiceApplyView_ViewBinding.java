/*
 * Fills each widget field of the invoice application view from its root view by resource id, cast
 * to the field's type. A missing or mistyped view makes the lookup throw, with the quoted field
 * name in the message. unbind is empty, so the fields keep their views after it.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;

public class UserInvoiceApplyView_ViewBinding implements Unbinder {
    /**
     * Needs the screen layout already inflated into source.
     */
    @UiThread
    public UserInvoiceApplyView_ViewBinding(UserInvoiceApplyView view, View source) {
        super();
        // The order of these lookups does not matter, since each one is independent of the others.
        view.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field \'multiple_status_view\'", MultipleStatusView.class);
        view.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field \'refresh_layout\'", SmartRefreshLayout.class);
        view.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field \'rcv_order\'", RecyclerView.class);
        view.llCheckAll = Utils.findRequiredViewAsType(source, R.id.llCheckAll, "field \'llCheckAll\'", LinearLayout.class);
        view.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field \'cbCheckAll\'", CheckBox.class);
        view.tvTotalTaxMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalTaxMoney, "field \'tvTotalTaxMoney\'", TextView.class);
        view.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field \'btnSure\'", Button.class);
    }

    @Override
    public void unbind() {
    }
}

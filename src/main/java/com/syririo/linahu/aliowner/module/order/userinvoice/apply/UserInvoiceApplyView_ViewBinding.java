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

/**
 * Binds the invoice list view fields by fixed resource id.
 */
public class UserInvoiceApplyView_ViewBinding implements Unbinder {
    @UiThread
    public UserInvoiceApplyView_ViewBinding(UserInvoiceApplyView view, View source) {
        super();
        // The ids must stay in step with the BindView ids in UserInvoiceApplyView.
        view.multiple_status_view = Utils.findRequiredViewAsType(source, 2131231830, "field \'multiple_status_view\'", MultipleStatusView.class);
        view.refresh_layout = Utils.findRequiredViewAsType(source, 2131232016, "field \'refresh_layout\'", SmartRefreshLayout.class);
        view.rcv_order = Utils.findRequiredViewAsType(source, 2131231985, "field \'rcv_order\'", RecyclerView.class);
        view.llCheckAll = Utils.findRequiredViewAsType(source, 2131231626, "field \'llCheckAll\'", LinearLayout.class);
        view.cbCheckAll = Utils.findRequiredViewAsType(source, 2131230900, "field \'cbCheckAll\'", CheckBox.class);
        view.tvTotalTaxMoney = Utils.findRequiredViewAsType(source, 2131232904, "field \'tvTotalTaxMoney\'", TextView.class);
        view.btnSure = Utils.findRequiredViewAsType(source, 2131230871, "field \'btnSure\'", Button.class);
    }

    /**
     * Unbind is empty, so the bound views stay referenced.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Binds ModifyPaymentDateView's view fields. The constructor looks up each required view by id in
 * source and assigns it into the matching target field, checking the type where the field is a
 * specific widget; unbind does nothing.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModifyPaymentDateView_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    @UiThread
    public ModifyPaymentDateView_ViewBinding(ModifyPaymentDateView target, View source) {
        // Each lookup fails with the quoted field name when the id is missing from source or the
        // view has another type, so every listed id must be in the inflated layout.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
        target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
        // v_space is typed as a plain View, so it is looked up without a type check.
        target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etStartDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'etStartDate'", EditText.class);
        target.etEndDate = Utils.findRequiredViewAsType(source, R.id.etEndDate, "field 'etEndDate'", EditText.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.btnModify = Utils.findRequiredViewAsType(source, R.id.btnModify, "field 'btnModify'", Button.class);
    }
}

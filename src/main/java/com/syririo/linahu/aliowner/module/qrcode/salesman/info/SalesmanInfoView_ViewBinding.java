/*
 * Fills SalesmanInfoView's annotated fields, including the MultipleStatusView, by looking up each
 * id in the inflated layout and assigning the view cast to the field's type.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

public class SalesmanInfoView_ViewBinding implements Unbinder {
    /**
     * Marked to run on the main thread because it reads views from the layout.
     */
    @UiThread
    public SalesmanInfoView_ViewBinding(SalesmanInfoView target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error message.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvNamePre = Utils.findRequiredViewAsType(source, R.id.tv_name_pre, "field 'tvNamePre'", TextView.class);
        target.tvMobilePre = Utils.findRequiredViewAsType(source, R.id.tv_mobile_pre, "field 'tvMobilePre'", TextView.class);
        target.clData = Utils.findRequiredViewAsType(source, R.id.cl_data, "field 'clData'", ConstraintLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

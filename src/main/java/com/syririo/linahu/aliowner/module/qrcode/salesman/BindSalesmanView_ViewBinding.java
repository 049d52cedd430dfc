/*
 * Fills BindSalesmanView's annotated fields by looking up each id in the inflated layout and
 * assigning the view, cast to the field's type.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class BindSalesmanView_ViewBinding implements Unbinder {
    /**
     * Marked to run on the main thread because it reads views from the layout.
     */
    @UiThread
    public BindSalesmanView_ViewBinding(BindSalesmanView target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error message.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'llCompanyName'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

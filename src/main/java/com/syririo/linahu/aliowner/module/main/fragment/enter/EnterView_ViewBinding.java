/*
 * Binds the twelve views that EnterView marks with @BindView: four card layouts, four check images
 * and four count labels, each looked up by id in the given root view. Each lookup uses
 * findRequiredViewAsType, which throws if the id is absent or the view has another type. Adding or
 * renaming a @BindView field in EnterView therefore needs a matching line here.
 */
package com.syririo.linahu.aliowner.module.main.fragment.enter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class EnterView_ViewBinding implements Unbinder {

    @UiThread
    public EnterView_ViewBinding(EnterView target, View source) {
        target.cl_wj = Utils.findRequiredViewAsType(source, R.id.cl_wj, "field 'cl_wj'", ConstraintLayout.class);
        target.cl_ldd = Utils.findRequiredViewAsType(source, R.id.cl_ldd, "field 'cl_ldd'", ConstraintLayout.class);
        target.cl_qcd = Utils.findRequiredViewAsType(source, R.id.cl_qcd, "field 'cl_qcd'", ConstraintLayout.class);
        target.cl_td = Utils.findRequiredViewAsType(source, R.id.cl_td, "field 'cl_td'", ConstraintLayout.class);
        target.iv_wj_check = Utils.findRequiredViewAsType(source, R.id.iv_wj_check, "field 'iv_wj_check'", ImageView.class);
        target.iv_qcd_check = Utils.findRequiredViewAsType(source, R.id.iv_qcd_check, "field 'iv_qcd_check'", ImageView.class);
        target.iv_ldd_check = Utils.findRequiredViewAsType(source, R.id.iv_ldd_check, "field 'iv_ldd_check'", ImageView.class);
        target.iv_td_check = Utils.findRequiredViewAsType(source, R.id.iv_td_check, "field 'iv_td_check'", ImageView.class);

        // The quoted field names are used only in the error message when a lookup fails.
        target.tvWjCount = Utils.findRequiredViewAsType(source, R.id.tv_wj_count, "field 'tvWjCount'", TextView.class);
        target.tvQCDCount = Utils.findRequiredViewAsType(source, R.id.tv_qcd_count, "field 'tvQCDCount'", TextView.class);
        target.tvTDCount = Utils.findRequiredViewAsType(source, R.id.tv_td_count, "field 'tvTDCount'", TextView.class);
        target.tvLDDCount = Utils.findRequiredViewAsType(source, R.id.tv_ldd_count, "field 'tvLDDCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

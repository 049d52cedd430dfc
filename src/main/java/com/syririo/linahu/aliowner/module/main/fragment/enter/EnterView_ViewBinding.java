package com.syririo.linahu.aliowner.module.main.fragment.enter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syririo.linahu.aliowner.R;

/**
 * Binds the layout views into EnterView fields by id. Every field must exist in the layout with
 * the given type. Each field name string is the one reported when a lookup fails.
 */
public class EnterView_ViewBinding implements Unbinder {

    @UiThread
    public EnterView_ViewBinding(EnterView target, View source) {
        target.cl_wj = a_2.b(source, R.id.cl_wj, "field 'cl_wj'", ConstraintLayout.class);
        target.cl_ldd = a_2.b(source, R.id.cl_ldd, "field 'cl_ldd'", ConstraintLayout.class);
        target.cl_qcd = a_2.b(source, R.id.cl_qcd, "field 'cl_qcd'", ConstraintLayout.class);
        target.cl_td = a_2.b(source, R.id.cl_td, "field 'cl_td'", ConstraintLayout.class);
        target.iv_wj_check = a_2.b(source, R.id.iv_wj_check, "field 'iv_wj_check'", ImageView.class);
        target.iv_qcd_check = a_2.b(source, R.id.iv_qcd_check, "field 'iv_qcd_check'", ImageView.class);
        target.iv_ldd_check = a_2.b(source, R.id.iv_ldd_check, "field 'iv_ldd_check'", ImageView.class);
        target.iv_td_check = a_2.b(source, R.id.iv_td_check, "field 'iv_td_check'", ImageView.class);

        target.tvWjCount = a_2.b(source, R.id.tv_wj_count, "field 'tvWjCount'", TextView.class);
        target.tvQCDCount = a_2.b(source, R.id.tv_qcd_count, "field 'tvQCDCount'", TextView.class);
        target.tvTDCount = a_2.b(source, R.id.tv_td_count, "field 'tvTDCount'", TextView.class);
        target.tvLDDCount = a_2.b(source, R.id.tv_ldd_count, "field 'tvLDDCount'", TextView.class);
    }
}

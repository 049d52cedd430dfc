/*
 * Connects the view's widget fields to the inflated layout. The constructor looks up each id
 * inside source and assigns the matching field of target, cast to the declared widget class.
 * Because the fields are assigned directly, they cannot be private in WaJiEnterView, and every id
 * listed here has to exist in the layout that getLayoutId names. Fields without @BindView, such as
 * the adapters, lists and pickers, are not touched here.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class WaJiEnterView_ViewBinding implements Unbinder {
    /**
     * The description string given with each lookup names the target field; Butterknife puts it in
     * the error it raises when the view is missing or has another type.
     */
    @UiThread
    public WaJiEnterView_ViewBinding(WaJiEnterView target, View source) {
        target.etCarTypeNo = Utils.findRequiredViewAsType(source, R.id.et_car_type_no, "field 'etCarTypeNo'", EditText.class);
        target.etBNK = Utils.findRequiredViewAsType(source, R.id.et_BNK, "field 'etBNK'", EditText.class);
        target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_coverImage, "field 'gv_coverImage'", GridView.class);
        target.gv_certificate_img = Utils.findRequiredViewAsType(source, R.id.gv_certificate_img, "field 'gv_certificate_img'", GridView.class);
        target.gv_sw = Utils.findRequiredViewAsType(source, R.id.gv_sw, "field 'gv_sw'", GridView.class);
        target.etEngineNo = Utils.findRequiredViewAsType(source, R.id.et_engine_no, "field 'etEngineNo'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.etRecommendUser = Utils.findRequiredViewAsType(source, R.id.et_recommend_user, "field 'etRecommendUser'", EditText.class);
    }

    @Override
    public void unbind() {
        // No references are kept by this binding, so nothing is released here.
    }
}

/*
 * Assigns the vehicle edit screen's views from the layout to fields of ModifyWaJiInfoView in the
 * constructor: text inputs, three grid views, a submit button, an address text and a map
 * container.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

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

public class ModifyWaJiInfoView_ViewBinding implements Unbinder {


    /**
     * Each findRequiredViewAsType call looks up one id in source and casts the view. A missing id
     * or a view of the wrong type throws with the field name in the message, so every listed id
     * must exist in the layout.
     */
    @UiThread
    public ModifyWaJiInfoView_ViewBinding(ModifyWaJiInfoView target, View source) {

        // The assignments write straight into target's fields, so those fields cannot be private.
        target.etCarTypeNo = Utils.findRequiredViewAsType(source, R.id.et_car_type_no, "field 'etCarTypeNo'", EditText.class);
        target.etBNK = Utils.findRequiredViewAsType(source, R.id.et_bNK, "field 'etBNK'", EditText.class);
        target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_coverImage, "field 'gv_coverImage'", GridView.class);
        target.gv_certificate_img = Utils.findRequiredViewAsType(source, R.id.gv_certificate_img, "field 'gv_certificate_img'", GridView.class);
        target.gv_sw = Utils.findRequiredViewAsType(source, R.id.gv_sw, "field 'gv_sw'", GridView.class);
        target.etEngineNo = Utils.findRequiredViewAsType(source, R.id.et_engine_no, "field 'etEngineNo'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    }



    @Override
    public void unbind() {
    }
}

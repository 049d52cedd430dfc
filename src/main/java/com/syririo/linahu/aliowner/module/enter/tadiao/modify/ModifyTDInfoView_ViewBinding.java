/*
 * Finds each required view in source by its layout id and assigns it to the matching field of
 * target, including fields that have no @BindView in ModifyTDInfoView.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, and the
 * quoted field name appears in that error.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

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

public class ModifyTDInfoView_ViewBinding implements Unbinder {
    @UiThread
    public ModifyTDInfoView_ViewBinding(ModifyTDInfoView target, View source) {
        target.tvArmLength = Utils.findRequiredViewAsType(source, R.id.tv_arm_length, "field \'tvArmLength\'", TextView.class);
        target.tvRatedWeight = Utils.findRequiredViewAsType(source, R.id.tv_rated_weight, "field \'tvRatedWeight\'", TextView.class);
        target.tvArmendWeight = Utils.findRequiredViewAsType(source, R.id.tv_armend_weight, "field \'tvArmendWeight\'", TextView.class);
        target.tvHighestHeight = Utils.findRequiredViewAsType(source, R.id.tv_highest_height, "field \'tvHighestHeight\'", TextView.class);
        target.tvBasicHeight = Utils.findRequiredViewAsType(source, R.id.tv_basic_height, "field \'tvBasicHeight\'", TextView.class);
        target.etCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificate_no, "field \'etCertificateNo\'", EditText.class);
        target.etCarTypeNo = Utils.findRequiredViewAsType(source, R.id.et_car_type_no, "field \'etCarTypeNo\'", EditText.class);
        target.gv_coverImage = Utils.findRequiredViewAsType(source, R.id.gv_coverImage, "field \'gv_coverImage\'", GridView.class);
        target.gv_certificate_img = Utils.findRequiredViewAsType(source, R.id.gv_certificate_img, "field \'gv_certificate_img\'", GridView.class);
        target.gv_sw = Utils.findRequiredViewAsType(source, R.id.gv_sw, "field \'gv_sw\'", GridView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field \'btnSubmit\'", Button.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field \'tvAddress\'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field \'etAddressDetail\'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field \'llMap\'", LinearLayout.class);
        target.llTowerDetail = Utils.findRequiredViewAsType(source, R.id.ll_tower_detail, "field \'llTowerDetail\'", LinearLayout.class);
    }

    /**
     * Does nothing, so target keeps its view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}

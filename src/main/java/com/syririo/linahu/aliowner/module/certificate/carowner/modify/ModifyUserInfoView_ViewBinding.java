/*
 * Sets each view field of ModifyUserInfoView from the inflated layout by id, one lookup per field,
 * so the screen's code finds them all assigned once the constructor returns.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

/**
 * All the work happens in the constructor; this binding keeps nothing of its own.
 */
public class ModifyUserInfoView_ViewBinding implements Unbinder {
    @UiThread
    public ModifyUserInfoView_ViewBinding(ModifyUserInfoView target, View source) {
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuseReason, "field 'llRefuseReason'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_idCardNo, "field 'etIdCardNo'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_addressDetail, "field 'etAddressDetail'", EditText.class);
        target.llToMap = Utils.findRequiredViewAsType(source, R.id.ll_toMap, "field 'llToMap'", LinearLayout.class);
        target.rg_identity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rg_identity'", RadioGroup.class);
        target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
        target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
        target.tvIdCardImg = Utils.findRequiredViewAsType(source, R.id.tv_idCardImg, "field 'tvIdCardImg'", TextView.class);
        target.clBusinessLicence = Utils.findRequiredViewAsType(source, R.id.cl_businessLicence, "field 'clBusinessLicence'", ConstraintLayout.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'llCompanyName'", LinearLayout.class);
        target.tvRealNamePre = Utils.findRequiredViewAsType(source, R.id.tv_realNamePre, "field 'tvRealNamePre'", TextView.class);
        target.tvIdCardNoPre = Utils.findRequiredViewAsType(source, R.id.tv_idCardNoPre, "field 'tvIdCardNoPre'", TextView.class);
        target.tvMobilePre = Utils.findRequiredViewAsType(source, R.id.tv_mobilePre, "field 'tvMobilePre'", TextView.class);
        target.gv_idCardImage = Utils.findRequiredViewAsType(source, R.id.gv_idCardImage, "field 'gv_idCardImage'", MyGridView.class);
        target.gv_businessLicenceImage = Utils.findRequiredViewAsType(source, R.id.gv_businessLicenceImage, "field 'gv_businessLicenceImage'", MyGridView.class);
        target.rlToMap = Utils.findRequiredViewAsType(source, R.id.rl_toMap, "field 'rlToMap'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // 此绑定不持有视图引用，无需释放
    }
}

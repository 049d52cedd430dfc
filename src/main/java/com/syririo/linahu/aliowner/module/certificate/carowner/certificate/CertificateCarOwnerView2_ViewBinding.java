/*
 * Looks up each form view of CertificateCarOwnerView2 by its resource id inside the source view
 * and assigns it, cast to the expected widget type, to the matching field.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must contain every id listed here. The view class reads these fields from initToolBar
 * onward, so the constructor must have run before then.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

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
 * Holds no state of its own; all of its work happens in the constructor.
 */
public class CertificateCarOwnerView2_ViewBinding implements Unbinder {
  @UiThread
  public CertificateCarOwnerView2_ViewBinding(CertificateCarOwnerView2 target, View source) {
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuseReason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_idCardNo, "field 'etIdCardNo'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llToMap = Utils.findRequiredViewAsType(source, R.id.ll_to_map, "field 'llToMap'", LinearLayout.class);
    target.rg_identity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rg_identity'", RadioGroup.class);
    target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
    target.tvIdCardImg = Utils.findRequiredViewAsType(source, R.id.tv_idCardImg, "field 'tvIdCardImg'", TextView.class);
    // The business-licence section is a ConstraintLayout; the role listener shows or hides it as a
    // whole.
    target.clBusinessLicence = Utils.findRequiredViewAsType(source, R.id.cl_businessLicence, "field 'clBusinessLicence'", ConstraintLayout.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.tvRealNamePre = Utils.findRequiredViewAsType(source, R.id.tv_realNamePre, "field 'tvRealNamePre'", TextView.class);
    target.tvIdCardNoPre = Utils.findRequiredViewAsType(source, R.id.tv_idCardNoPre, "field 'tvIdCardNoPre'", TextView.class);
    target.tvMobilePre = Utils.findRequiredViewAsType(source, R.id.tv_mobilePre, "field 'tvMobilePre'", TextView.class);
    // Both image grids are the project's MyGridView type, which the view gives to ImageGridAdapter
    // instances in initToolBar.
    target.gv_idCardImage = Utils.findRequiredViewAsType(source, R.id.gv_idCardImage, "field 'gv_idCardImage'", MyGridView.class);
    target.gv_businessLicenceImage = Utils.findRequiredViewAsType(source, R.id.gv_businessLicenceImage, "field 'gv_businessLicenceImage'", MyGridView.class);
    target.rlToMap = Utils.findRequiredViewAsType(source, R.id.rl_to_map, "field 'rlToMap'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}

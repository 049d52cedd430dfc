/*
 * Binds the certificate screen's widgets into CertificateDriverView's fields by resource id
 * through ButterKnife's Utils.findRequiredViewAsType. That call finds each view under source,
 * casts it to the given class, and uses the quoted field name in its error message. unbind is
 * empty, so the target keeps its widget references after unbinding.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.MyGridView;

public class CertificateDriverView_ViewBinding implements Unbinder {
  /**
   * The layout must already be attached under source. Each lookup is required, so a missing id or
   * a widget of a different class makes binding fail at that line, and the fields after it are
   * left unset.
   */
  @UiThread
  public CertificateDriverView_ViewBinding(CertificateDriverView target, View source) {
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuseReason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etIDCardNo = Utils.findRequiredViewAsType(source, R.id.et_ID_CardNo, "field 'etIDCardNo'", EditText.class);
    target.etSkill = Utils.findRequiredViewAsType(source, R.id.et_skill, "field 'etSkill'", EditText.class);
    target.etTonnageModel = Utils.findRequiredViewAsType(source, R.id.et_tonnageModel, "field 'etTonnageModel'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_addressDetail, "field 'etAddressDetail'", EditText.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    // The three grids are typed as MyGridView, so the layout must declare that class for each of
    // these ids or the cast fails.
    target.gv_idCardImage = Utils.findRequiredViewAsType(source, R.id.gv_idCardImage, "field 'gv_idCardImage'", MyGridView.class);
    target.gv_operationCertificateImage = Utils.findRequiredViewAsType(source, R.id.gv_operationCertificateImage, "field 'gv_operationCertificateImage'", MyGridView.class);
    target.gv_driverCertificateImage = Utils.findRequiredViewAsType(source, R.id.gv_driverCertificateImage, "field 'gv_driverCertificateImage'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Bound as a ConstraintLayout; the element behind cl_driver_license in the layout must be that
    // type for the lookup to succeed.
    target.cl_driver_license = Utils.findRequiredViewAsType(source, R.id.cl_driver_license, "field 'cl_driver_license'", ConstraintLayout.class);
  }

  /**
   * Clears nothing, so the fields set in the constructor still point at the old views after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}

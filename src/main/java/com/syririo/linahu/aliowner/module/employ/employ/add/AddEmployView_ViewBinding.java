/*
 * Looks up each view field of the posting form by id in the given root view and assigns it to the
 * target, checking it against the field's declared type. Utils.findRequiredViewAsType fails if an
 * id is absent or holds a different view type, and the quoted field name in each call names the
 * field in that failure. AddEmployView and its listeners use these fields without null checks, so
 * they are expected to be bound before its onInit runs.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class AddEmployView_ViewBinding implements Unbinder {
  @UiThread
  public AddEmployView_ViewBinding(AddEmployView target, View source) {
    target.rg_identity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rg_identity'", RadioGroup.class);
    target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etEmployCount = Utils.findRequiredViewAsType(source, R.id.et_employ_count, "field 'etEmployCount'", EditText.class);
    target.etWorkYear = Utils.findRequiredViewAsType(source, R.id.et_work_year, "field 'etWorkYear'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // llCompanyName is the container the identity radio shows or hides; etCompanyName is bound on
    // its own because submit and prefill read it.
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etAddressArea = Utils.findRequiredViewAsType(source, R.id.et_address_area, "field 'etAddressArea'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }


  /**
   * unbind leaves every field assigned; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}

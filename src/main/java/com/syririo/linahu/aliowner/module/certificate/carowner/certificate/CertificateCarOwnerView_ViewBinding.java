/*
 * Assigns five views of CertificateCarOwnerView by resource id: two LinearLayouts, the identity
 * RadioGroup and its two RadioButtons. Each required typed lookup throws when its id is missing or
 * has another view type.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

/**
 * All assignments happen in the constructor; nothing else is stored.
 */
public class CertificateCarOwnerView_ViewBinding implements Unbinder {
  @UiThread
  public CertificateCarOwnerView_ViewBinding(CertificateCarOwnerView target, View source) {
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.rg_identity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rg_identity'", RadioGroup.class);
    target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills RegisterNextActivity's register button, mobile, code and both password fields, code
 * button, agreement text and checkbox by looking up each id under the given root view. Each lookup
 * fails with the quoted field name if the view is missing or of another type. unbind has an empty
 * body, so all of these fields keep their views after it is called.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class RegisterNextActivity_ViewBinding implements Unbinder {

    @UiThread
    public RegisterNextActivity_ViewBinding(RegisterNextActivity target, View source) {
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_YZCode, "field 'etYZCode'", EditText.class);
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    }


    @Override
    public void unbind() {
    }
}

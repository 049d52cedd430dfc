/*
 * Fills each bound view field of ForgetPasswordActivity by looking up its id under the given root
 * view. If a view is missing or has another type, the lookup fails with the quoted field name.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {


    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_YZCode, "field 'etYZCode'", EditText.class);
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }


    /**
     * The body is empty, so calling unbind leaves every field holding its view.
     */
    @Override
    public void unbind() {
    }
}

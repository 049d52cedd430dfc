/*
 * ButterKnife binding for the safety verification screen: the constructor looks up the get-code
 * text, the mobile and code inputs and the submit button by id in the given view and writes them
 * into the activity's fields. findRequiredViewAsType throws if a view is absent or of another
 * type, with the quoted field name in the message, so the layout and these ids must stay in step.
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

public class SafetyVerificationActivity_ViewBinding implements Unbinder {

    @UiThread
    public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity safetyVerificationActivity, View view) {
        safetyVerificationActivity.tvGetVerifyCode = Utils.findRequiredViewAsType(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        safetyVerificationActivity.etMobile = Utils.findRequiredViewAsType(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
        safetyVerificationActivity.etYZCode = Utils.findRequiredViewAsType(view, R.id.et_y_z_code, "field 'etYZCode'", EditText.class);
        safetyVerificationActivity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }


    @Override
    public void unbind() {
    }
}

package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SafetyVerificationActivity_ViewBinding implements Unbinder {

    @UiThread
    public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity safetyVerificationActivity, View view) {
        // Ids are literal resource values, so they must change whenever R is regenerated with
        // different ids.
        safetyVerificationActivity.tvGetVerifyCode = Utils.findRequiredViewAsType(view, 2131232495, "field 'tvGetVerifyCode'", TextView.class);
        safetyVerificationActivity.etMobile = Utils.findRequiredViewAsType(view, 2131231216, "field 'etMobile'", EditText.class);
        safetyVerificationActivity.etYZCode = Utils.findRequiredViewAsType(view, 2131231262, "field 'etYZCode'", EditText.class);
        safetyVerificationActivity.btnSubmit = Utils.findRequiredViewAsType(view, 2131230870, "field 'btnSubmit'", Button.class);
    }


    @Override
    public void unbind() {
    }
}

/*
 * ButterKnife binding for the pay password screen: the constructor finds the tip text, password
 * view and password keyboard by id in the given view and assigns them to the activity's fields.
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field, so
 * initView can use these fields without null checks.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.view.PasswordKeyboard;
import com.syririo.linahu.aliowner.view.PasswordView;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {

    @UiThread
    public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity setPayPasswordActivity, View view) {
        setPayPasswordActivity.tvTip = Utils.findRequiredViewAsType(view, R.id.tvTip, "field 'tvTip'", TextView.class);
        setPayPasswordActivity.passwordView = Utils.findRequiredViewAsType(view, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        setPayPasswordActivity.password_keyboard = Utils.findRequiredViewAsType(view, R.id.password_keyboard, "field 'password_keyboard'", PasswordKeyboard.class);
    }


    @Override
    public void unbind() {
    }
}

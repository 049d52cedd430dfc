/*
 * Assigns LoginActivity's two tab labels and its ViewPager from the root view by id. A missing or
 * wrongly typed view fails with the named field. unbind does nothing.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class LoginActivity_ViewBinding implements Unbinder {

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.tvYZCode = Utils.findRequiredViewAsType(source, R.id.tv_YZCode, "field 'tvYZCode'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }


    @Override
    public void unbind() {
    }
}

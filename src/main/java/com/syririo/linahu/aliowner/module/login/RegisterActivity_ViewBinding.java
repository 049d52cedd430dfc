/*
 * Fills RegisterActivity's two role cards, their check icons and the Next button by looking up
 * each id in the given root view. A missing view, or one of another type, fails with the quoted
 * field name. unbind has an empty body, so the fields keep their views after it is called.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class RegisterActivity_ViewBinding implements Unbinder {


    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        target.cl_carowner = Utils.findRequiredViewAsType(source, R.id.cl_carowner, "field 'cl_carowner'", ConstraintLayout.class);
        target.cl_driver = Utils.findRequiredViewAsType(source, R.id.cl_driver, "field 'cl_driver'", ConstraintLayout.class);
        target.iv_driver_check = Utils.findRequiredViewAsType(source, R.id.iv_driver_check, "field 'iv_driver_check'", ImageView.class);
        target.iv_carowner_check = Utils.findRequiredViewAsType(source, R.id.iv_carowner_check, "field 'iv_carowner_check'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }


    @Override
    public void unbind() {
    }
}

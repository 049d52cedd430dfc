/*
 * Assigns each bound widget field of UserInfoCarOwnerView by finding the view with the matching id
 * in source and casting it to the field's type. Through Utils.findRequiredViewAsType, a missing id
 * or a view of the wrong type raises an error whose message names the field. The constructor must
 * run on the UI thread, before onCreate uses these fields.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class UserInfoCarOwnerView_ViewBinding implements Unbinder {
    @UiThread
    public UserInfoCarOwnerView_ViewBinding(UserInfoCarOwnerView target, View source) {
        target.btnCertificate = Utils.findRequiredViewAsType(source, R.id.btn_certificate, "field 'btnCertificate'", Button.class);
        target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealName'", TextView.class);
        target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'llCompanyName'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    }

    /**
     * Empty, so unbinding leaves every assigned field pointing at its view.
     */
    @Override
    public void unbind() {
    }
}

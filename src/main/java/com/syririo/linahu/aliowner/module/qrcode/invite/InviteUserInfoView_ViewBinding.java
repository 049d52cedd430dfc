/*
 * Finds each view of the invite page by id within the page's root view and assigns it to the
 * matching InviteUserInfoView field. Any id missing from the layout, or bound to a different view
 * type, stops binding with an exception that names the field. unbind does no work, so the fields
 * keep their views.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syririo.linahu.aliowner.R;

public class InviteUserInfoView_ViewBinding implements Unbinder {
  @UiThread
  public InviteUserInfoView_ViewBinding(InviteUserInfoView target, View source) {
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

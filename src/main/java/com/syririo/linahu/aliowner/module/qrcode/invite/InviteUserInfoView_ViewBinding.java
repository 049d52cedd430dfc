package com.syririo.linahu.aliowner.module.qrcode.invite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InviteUserInfoView_ViewBinding implements Unbinder {
  @UiThread
  public InviteUserInfoView_ViewBinding(InviteUserInfoView target, View source) {
    target.btnInvite = Utils.findRequiredViewAsType(source, 2131230851, "field 'btnInvite'", Button.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, 2131232720, "field 'tvRealName'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, 2131231461, "field 'ivHeadImg'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, 2131232581, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131232606, "field 'tvName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, 2131231633, "field 'llCompanyName'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, 2131232361, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

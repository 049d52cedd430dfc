/*
 * Binds each @BindView field of InviteFromSearchView to its view, looked up by id in the source
 * layout. findRequiredViewAsType throws if an id is missing or the view has another type, naming
 * the quoted field in the message. unbind clears nothing, so the fields keep their views.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public class InviteFromSearchView_ViewBinding implements Unbinder {
  @UiThread
  public InviteFromSearchView_ViewBinding(InviteFromSearchView target, View source) {
    // Nine lookups, one for each annotated field of the target.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

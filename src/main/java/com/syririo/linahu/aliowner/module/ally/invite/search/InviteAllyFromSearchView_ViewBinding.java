/*
 * Binds each of the nine @BindView fields of InviteAllyFromSearchView by finding its id under the
 * source view and casting it to the field's type. Butter Knife's findRequiredViewAsType throws
 * when a view is missing or has another type, naming the field from the description string.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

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

public class InviteAllyFromSearchView_ViewBinding implements Unbinder {
  @UiThread
  public InviteAllyFromSearchView_ViewBinding(InviteAllyFromSearchView target, View source) {
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btnInvite, "field 'btnInvite'", Button.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btnSendMsg, "field 'btnSendMsg'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.llHaveData, "field 'llHaveData'", LinearLayout.class);
  }

  /**
   * Releases nothing, so the target's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

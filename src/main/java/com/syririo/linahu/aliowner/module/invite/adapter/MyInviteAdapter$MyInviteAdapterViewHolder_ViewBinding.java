/*
 * Assigns the eleven row views of MyInviteAdapterViewHolder from its item layout by id, checking
 * each widget's type. Because the lookups are required, a layout that lacks any id or uses a
 * different widget type fails when the holder is bound, not later when the field is used.
 */
package com.syririo.linahu.aliowner.module.invite.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliowner.R;

public final class MyInviteAdapter$MyInviteAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyInviteAdapter$MyInviteAdapterViewHolder_ViewBinding(MyInviteAdapter.MyInviteAdapterViewHolder target,
      View source) {
    // Each id here must match a @BindView field in the holder and exist in item_my_invite.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.tvInviteInfo = Utils.findRequiredViewAsType(source, R.id.tvInviteInfo, "field 'tvInviteInfo'", TextView.class);
    target.tvContractTermStart = Utils.findRequiredViewAsType(source, R.id.tvContractTermStart, "field 'tvContractTermStart'", TextView.class);
    target.tvContractTermEnd = Utils.findRequiredViewAsType(source, R.id.tvContractTermEnd, "field 'tvContractTermEnd'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
  }

  /**
   * Empty, so the holder keeps its view references and nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}

package com.syririo.linahu.aliowner.module.qrcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

/**
 * 个人二维码
 */
public class MineQRCodeView_ViewBinding implements Unbinder {
  @UiThread
  public MineQRCodeView_ViewBinding(MineQRCodeView target, View source) {
    // The id numbers must match the R.id values named in MineQRCodeView's @BindView annotations;
    // viewHead is bound as a plain View.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, 2131231830, "field 'multiple_status_view'", MultipleStatusView.class);
    target.viewHead = Utils.findRequiredView(source, 2131233057, "field 'viewHead'");
    target.tvName = Utils.findRequiredViewAsType(source, 2131232606, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, 2131232581, "field 'tvMobile'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, 2131231569, "field 'ivQRCode'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, 2131231460, "field 'ivHeadImage'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, 2131231403, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

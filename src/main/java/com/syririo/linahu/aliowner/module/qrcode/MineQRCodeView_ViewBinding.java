/*
 * Finds each view of the personal QR page by id within the page's root view and assigns it to the
 * matching MineQRCodeView field. viewHead stays a plain View because only its layout parameters
 * are changed. A missing id or a view of the wrong type stops binding with an exception naming the
 * field, and unbind does no work.
 */
package com.syririo.linahu.aliowner.module.qrcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliowner.R;

/**
 * 个人二维码
 */
public class MineQRCodeView_ViewBinding implements Unbinder {
  @UiThread
  public MineQRCodeView_ViewBinding(MineQRCodeView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

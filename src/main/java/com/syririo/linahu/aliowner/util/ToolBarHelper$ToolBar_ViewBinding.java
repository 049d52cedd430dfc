/*
 * Binds each view field of a ToolBarHelper.ToolBar to the view with its resource id under the
 * given root, all in the constructor; ButterKnife.bind in ToolBarHelper.create finds this class by
 * its name. Every lookup is required, so the layout must contain all fourteen ids or binding fails
 * with an exception naming the missing field.
 */
package com.syririo.linahu.aliowner.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToolBarHelper$ToolBar_ViewBinding implements Unbinder {
  @UiThread
  public ToolBarHelper$ToolBar_ViewBinding(ToolBarHelper.ToolBar target, View source) {
    // findRequiredViewAsType looks the id up under source and casts the view to the given class; a
    // missing view, or a view of another class, throws an IllegalStateException that quotes the
    // field description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivServicer = Utils.findRequiredViewAsType(source, R.id.iv_servicer, "field 'ivServicer'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivSearchLeft = Utils.findRequiredViewAsType(source, R.id.iv_search_left, "field 'ivSearchLeft'", ImageView.class);
  }

  @UiThread
  @Override
  public void unbind() {
  }
}

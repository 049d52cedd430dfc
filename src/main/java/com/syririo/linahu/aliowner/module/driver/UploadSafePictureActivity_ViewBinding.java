/*
 * Assigns the four view fields of UploadSafePictureActivity by looking each id up in the inflated
 * layout, including the PhotoView that shows the insurance photo. A missing view, or one of
 * another type, fails with the quoted field name. unbind leaves the fields set.
 */
package com.syririo.linahu.aliowner.module.driver;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.syririo.linahu.aliowner.R;

public class UploadSafePictureActivity_ViewBinding implements Unbinder {
  @UiThread
  public UploadSafePictureActivity_ViewBinding(UploadSafePictureActivity target, View source) {
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", PhotoView.class);
  }

  @Override
  public void unbind() {
  }
}

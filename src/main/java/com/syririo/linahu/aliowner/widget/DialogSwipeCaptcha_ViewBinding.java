/*
 * Wires DialogSwipeCaptcha's four view fields from a root view, looking each up by its resource id
 * and casting it to the field's declared type.
 */
package com.syririo.linahu.aliowner.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kelly.captcha.SwipeCaptchaView;
import com.syririo.linahu.aliowner.R;

public class DialogSwipeCaptcha_ViewBinding implements Unbinder {
  @UiThread
  public DialogSwipeCaptcha_ViewBinding(DialogSwipeCaptcha target, View source) {
    // Each lookup throws if the id is absent under source or the found view has another class, and
    // the quoted field name appears in that error message.
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipe_captcha_view, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

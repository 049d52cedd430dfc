/*
 * Declares a dialog holding a swipe captcha view, a seek bar and two image views, whose four
 * fields are filled from layout ids by the matching view binding.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;

import com.kelly.captcha.SwipeCaptchaView;
import com.syririo.linahu.aliowner.R;

public class DialogSwipeCaptcha extends Dialog {

    @BindView(R.id.swipe_captcha_view)
    SwipeCaptchaView mSwipeCaptchaView;
   @BindView(R.id.seek_bar)
   SeekBar mSeekBar;
   @BindView(R.id.btn_change)
   ImageView btnChange;
   @BindView(R.id.iv_close)
   ImageView ivClose;


    protected DialogSwipeCaptcha() {
        super(null);
    }
}

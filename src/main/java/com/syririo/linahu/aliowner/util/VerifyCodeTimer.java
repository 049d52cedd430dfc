package com.syririo.linahu.aliowner.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button after an SMS code was sent: the button is disabled and shows
 * the seconds left, then offers a new code.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView button;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView button, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // CountDownTimer calls onTick right at start(), so the button is disabled immediately.
        button.setEnabled(false);
        // Integer division rounds down: with 59 999 ms left it shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}

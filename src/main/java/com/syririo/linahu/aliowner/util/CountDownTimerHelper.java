package com.syririo.linahu.aliowner.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.syririo.linahu.aliowner.widget.LoadingDialog;

/**
 * Timeout for opening a device over Bluetooth: started after the open command is written and
 * stopped when the device answers. If it runs out, the waiting dialog is closed and the user is
 * told the device did not answer.
 */
public class CountDownTimerHelper {

    private final CountDownTimer timer;

    public CountDownTimerHelper(int millisInFuture, int countDownInterval, final LoadingDialog dialog, final Context context) {
        // CountDownTimer posts its callbacks through a Handler on the constructing thread, so this
        // needs a thread with a Looper, normally the main thread.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // One caller builds the helper before its dialog exists and passes null.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The toast shows even when the dialog was null or already closed.
                Toast.makeText(context, "设备无响应，请重试", Toast.LENGTH_SHORT).show();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancelTimer() {
        // cancelTimer and stopTimer do the same thing. Cancelling before start or after the finish
        // has no effect.
        timer.cancel();
    }

    public void stopTimer() {
        timer.cancel();
    }
}

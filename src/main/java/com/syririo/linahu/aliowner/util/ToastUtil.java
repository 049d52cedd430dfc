package com.syririo.linahu.aliowner.util;

import android.widget.Toast;

/**
 * Short toasts on the application context; show and showToast are the same call.
 */
public class ToastUtil {

    public static void show(String message) {
        // Must be called on a thread with a Looper, in practice the main thread.
        Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}

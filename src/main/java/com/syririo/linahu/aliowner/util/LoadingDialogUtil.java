package com.syririo.linahu.aliowner.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the APK download, whose message shows the percentage.
 */
public class LoadingDialogUtil {

    private static final LoadingDialogUtil instance = new LoadingDialogUtil();

    private ProgressDialog dialog;

    /**
     * The instance exists for setProgress; show and dismiss are static.
     */
    public static LoadingDialogUtil get() {
        return instance;
    }

    /**
     * Opens the dialog on context with message, replacing one still open; it cannot be cancelled
     * by the user.
     */
    public static void show(Context context, String message) {
        // Closing the earlier dialog first keeps at most one on screen and in instance.
        dismiss(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        instance.dialog = dialog;
    }

    public static void dismiss(Context context) {
        if (instance.dialog != null && instance.dialog.isShowing()) {
            instance.dialog.dismiss();
        }
        // Cleared even when not showing, so setProgress after dismiss does nothing.
        instance.dialog = null;
    }

    /**
     * Shows progress (e.g. "42%") as the open dialog's message.
     */
    public void setProgress(String progress) {
        if (dialog != null) {
            dialog.setMessage(progress);
        }
    }
}

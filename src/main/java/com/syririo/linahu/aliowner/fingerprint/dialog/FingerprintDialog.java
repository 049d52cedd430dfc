package com.syririo.linahu.aliowner.fingerprint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliowner.R;

/**
 * Shown while a fingerprint scan runs: a fingerprint picture, a message ("请验证指纹", then the
 * scan's hints) and a cancel button. Cancel closes the dialog and tells the cancel listener, which
 * stops the scan. It cannot be closed any other way.
 */
public class FingerprintDialog extends Dialog {

    public interface FingerprintDialogCancelListener {
        void onCancel(View view);
    }

    /**
     * Kept so a message set before onCreate, when tvMessage is still null, is shown once the view
     * is built.
     */
    private String message = "";
    private TextView tvMessage;
    private FingerprintDialogCancelListener cancelListener;

    public FingerprintDialog(Activity activity) {
        super(activity, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fingerprint);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_fingerprint_message);
        tvMessage.setText(message);
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        findViewById(R.id.tv_fingerprint_cancel).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel(v);
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
        // Before onCreate only the field is updated; onCreate then puts it on screen.
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    public void setCancelListener(FingerprintDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}

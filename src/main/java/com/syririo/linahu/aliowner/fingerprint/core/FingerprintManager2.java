package com.syririo.linahu.aliowner.fingerprint.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.syririo.linahu.aliowner.fingerprint.util.FingerprintUtils;

/**
 * One fingerprint scan at a time with the system's FingerprintManager (API 23+). The listener
 * hears a finger that did not match (onAuthenticationFail), hints while scanning
 * (onAuthenticationHelp), the end of the scan on an error or too many tries
 * (onAuthenticationError) and a match (onAuthenticationSucceeded, with the device's enrolled
 * fingerprint info, see FingerprintUtils).
 */
public class FingerprintManager2 {

    public interface FingerprintListener {
        void onAuthenticationFail();

        void onAuthenticationError(int errorCode, CharSequence errString);

        void onAuthenticationHelp(int helpCode, CharSequence helpString);

        void onAuthenticationSucceeded(String value);
    }

    /**
     * Process-wide singleton: the listener, the mode and the running scan are shared by every
     * screen that uses it.
     */
    private static FingerprintManager2 instance;

    private Context context;
    private FingerprintManager manager;
    private FingerprintListener listener;
    private CancellationSignal cancellationSignal;
    private int mode;

    private FingerprintManager2() {
    }

    public static synchronized FingerprintManager2 getInstance() {
        if (instance == null) {
            instance = new FingerprintManager2();
        }
        return instance;
    }

    /**
     * Must run before startListening(), which uses manager. The application context is kept so the
     * singleton does not hold the activity.
     */
    public void init(Activity activity) {
        context = activity.getApplicationContext();
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * null stops the reports.
     */
    public void setListener(FingerprintListener listener) {
        this.listener = listener;
    }

    /**
     * What the next scan is for; 1 = turning fingerprint login on. It is kept until reset().
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Stops a scan still running and forgets the mode, so a new attempt starts clean.
     */
    public void reset() {
        cancel();
        mode = 0;
    }

    /**
     * Call cancel() or reset() before starting again; otherwise the earlier signal is overwritten
     * and that scan can no longer be stopped here. No crypto object is passed, so a match only
     * shows that an enrolled finger was used.
     */
    public void startListening() {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // The listener may be cleared with setListener(null) during a scan; reports are
                // then dropped.
                if (listener != null) {
                    listener.onAuthenticationError(errorCode, errString);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (listener != null) {
                    listener.onAuthenticationHelp(helpCode, helpString);
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // A match ends the scan, so clearing the signal makes a later cancel() do nothing.
                cancellationSignal = null;
                if (listener != null) {
                    // Passes the enrolled-fingerprint ids, not the finger that matched, so a
                    // caller can compare them with a stored value.
                    listener.onAuthenticationSucceeded(FingerprintUtils.getFingerprintInfo(context));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (listener != null) {
                    listener.onAuthenticationFail();
                }
            }
        }, null);
    }

    /**
     * Stops a running scan; nothing happens when none runs.
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}

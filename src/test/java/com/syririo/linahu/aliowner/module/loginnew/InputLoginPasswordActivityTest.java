/*
 * Walks the fingerprint-login opt-in from the settings screen. The device is shaped first:
 * fingerprint hardware, one enrolled finger and a secure keyguard. The fingerprint row starts the
 * password screen; a check_password answer of false toasts and keeps it, an answer of true opens
 * FingerprintDialog, and a simulated match then toasts, stores the mobile, finishes the screen and
 * leaves the settings switch checked.
 */
package com.syririo.linahu.aliowner.module.loginnew;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.data.prefs.SharedPrefsHelper;
import com.syririo.linahu.aliowner.fingerprint.dialog.FingerprintDialog;
import com.syririo.linahu.aliowner.module.set.SetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InputLoginPasswordActivityTest extends JobTest {

    /** From the settings' fingerprint row, the login password is checked, then a matching finger turns it on. */
    @Test
    public void fingerprintLoginTurnsOnAfterPasswordCheck() {
        login("{\"mobile\":\"13800138000\",\"roleName\":\"车主\",\"authState\":2}");
        Context app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        SharedPrefsHelper.getInstance().putString("", "");
        SetActivity set = open(SetActivity.class);
        set.findViewById(R.id.ll_finger).performClick();

        // Answered false first so the same screen can be retried once the answer turns true.
        backend.answer("check_password", "false");
        InputLoginPasswordActivity activity = open(InputLoginPasswordActivity.class, nextStarted(set));
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        activity.findViewById(R.id.btn_next).performClick();
        settle();
        // Only the presence of password is checked, not its value.
        assertTrue(backend.last("check_password").json().has("password"));
        assertEquals("密码不正确，请重新输入", lastToast());

        backend.answer("check_password", "true");
        // The text is unchanged; only the backend answer differs on this second tap.
        activity.findViewById(R.id.btn_next).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FingerprintDialog);
        fingerprints.authenticationSucceeds();
        // Idling the main looper delivers the authentication result before the toast and the
        // stored value are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("指纹登录已开启", lastToast());
        assertEquals("13800138000", SharedPrefsHelper.getInstance().getString("", ""));
        assertTrue(activity.isFinishing());
        // set is the instance opened at the start, so its switch had to change while the password
        // screen was in front.
        assertTrue(((Switch) set.findViewById(R.id.switch1_finger)).isChecked());
    }
}

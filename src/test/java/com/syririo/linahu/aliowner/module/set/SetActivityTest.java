/*
 * Exercises three settings actions for a logged-in owner: the face-login switch, logout and
 * account deletion. Each test registers canned answers, opens the screen, clicks a control and
 * calls settle(). It then checks the request sent and, for logout and deletion, that the token is
 * gone and the screen is finishing. The face switch's first state comes from
 * check_face_fingerprint, whose request must carry the user's mobile.
 */
package com.syririo.linahu.aliowner.module.set;

import android.app.Dialog;
import android.content.Context;
import android.widget.Switch;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.data.prefs.SharedPrefsHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SetActivityTest extends JobTest {

    /**
     * Shared by all three tests. Its mobile 13800138000 is the value check_face_fingerprint is
     * expected to send as a query parameter.
     */
    private static final String USER = "{\"mobile\":\"13800138000\",\"roleName\":\"车主\",\"authState\":2}";

    /** The face switch shows the server's state and a tap turns face login off; fingerprint needs the hardware. */
    @Test
    public void faceSwitchFollowsServerAndTurnsOff() {
        login(USER);
        // face_state 1 is expected to show the face switch checked; turning it off then sends
        // state 0 to open_face.
        backend.answer("check_face_fingerprint", "{\"face_state\":1,\"fingerprint_state\":0}");
        backend.answer("open_face", "\"\"");
        SharedPrefsHelper.getInstance().putString("", "");
        SetActivity activity = open(SetActivity.class);
        assertEquals("13800138000", backend.last("check_face_fingerprint").query("mobile"));
        Switch face = activity.findViewById(R.id.switch1_f);
        assertTrue(face.isChecked());
        // The click goes to the ll_face row, not to the Switch. The state sent and the unchecked
        // switch are both checked only after settle().
        activity.findViewById(R.id.ll_face).performClick();
        settle();
        assertEquals(0, backend.last("open_face").json().get("state").getAsInt());
        assertFalse(face.isChecked());

        // Robolectric's fingerprint manager shadow is made to report no hardware, which is the
        // case that gives the unsupported-device toast on the finger row.
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(false);
        activity.findViewById(R.id.ll_finger).performClick();
        assertEquals("当前设备不支持指纹登录", lastToast());
    }

    /** Log out sends logout with the token, ends the session and closes settings. */
    @Test
    public void logoutEndsSession() {
        login(USER);
        backend.answer("logout", "\"\"");
        SetActivity activity = open(SetActivity.class);
        activity.findViewById(R.id.tv_loginOut).performClick();
        settle();
        assertEquals("t1", backend.last("logout").token);
        // A null token after settle() shows that logout cleared the stored session.
        assertNull(UserSession.getToken());
        assertTrue(activity.isFinishing());
    }

    /** Confirming the delete dialog sends deleteAccount with the token as a query parameter. */
    @Test
    public void deleteAccountAfterConfirm() {
        login(USER);
        backend.answer("deleteAccount", "\"\"");
        SetActivity activity = open(SetActivity.class);
        activity.findViewById(R.id.cl_delete_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
        // Logout's token is checked in the request's token field, but deleteAccount is expected to
        // carry it as a query parameter named token.
        assertEquals("t1", backend.last("deleteAccount").query("token"));
        assertNull(UserSession.getToken());
        assertTrue(activity.isFinishing());
    }
}

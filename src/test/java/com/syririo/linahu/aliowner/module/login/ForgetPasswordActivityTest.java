/*
 * Checks the change-password path from settings. The settings row starts the reset screen with the
 * logged-in mobile filled in and locked. The screen checks the password rule, then sends
 * resetPassword with mobile, code and password, and closes on success.
 */
package com.syririo.linahu.aliowner.module.login;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.set.SetActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordActivityTest extends JobTest {

    /** The settings' change-password row opens this screen with the user's mobile; submit sends resetPassword. */
    @Test
    public void changePasswordFromSettings() {
        login("{\"mobile\":\"13800138000\",\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("resetPassword", "\"\"");
        SetActivity set = open(SetActivity.class);
        set.findViewById(R.id.cl_modifypwd).performClick();
        // The test opens the intent that the settings row started, so the mobile comes from the
        // settings screen, not from the test.
        ForgetPasswordActivity activity = open(ForgetPasswordActivity.class, nextStarted(set));
        EditText mobile = activity.findViewById(R.id.et_mobile);
        assertEquals("13800138000", mobile.getText().toString());
        // The mobile is shown but cannot be focused, so the user cannot edit it.
        assertFalse(mobile.isFocusable());

        type(activity, R.id.et_YZCode, "5678");
        type(activity, R.id.et_password, "abcdef");
        activity.findViewById(R.id.btn_submit).performClick();
        // abcdef has no digit, so the password rule fails even though the second password field is
        // still empty.
        assertEquals("密码为6-12为数字和字母组合", lastToast());

        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_password2, "abc123");
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        JsonObject body = backend.last("resetPassword").json();
        assertEquals("13800138000", body.get("mobile").getAsString());
        assertEquals("5678", body.get("code").getAsString());
        // Only the presence of password is asserted, not its value.
        assertTrue(body.has("password"));
        assertEquals("修改成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

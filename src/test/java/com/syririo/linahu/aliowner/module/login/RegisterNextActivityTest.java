/*
 * Checks the register form and its code request. Both tests open the form through the login
 * screen's register link, so its extras come from the real screen. The first test walks the checks
 * in order: agreement first, then password match. It then confirms that regist sends the fields
 * and that the returned token is stored. The second test drags the slider captcha until it passes,
 * checks the captcha request type, hands the captcha result back, and sees the get-code button
 * disabled while the countdown runs.
 */
package com.syririo.linahu.aliowner.module.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.kelly.captcha.SwipeCaptchaView;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliowner.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliowner.util.CryptoUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterNextActivityTest extends JobTest {

    /** Register sends regist with the form's values, then logs in with the token it gives. */
    @Test
    public void registerSendsFormAndLogsIn() throws Exception {
        // The userInfo reply is set up along with regist, because the test expects a stored token
        // and a finished screen afterwards.
        backend.answer("regist", "{\"token\":\"t7\"}");
        backend.answer("userInfo", "{\"mobile\":\"13800138000\",\"roleName\":\"车主\"}");
        RegisterNextActivity activity = open(RegisterNextActivity.class, fromLoginScreen());
        type(activity, R.id.et_mobile, "13800138000");
        type(activity, R.id.et_YZCode, "1234");
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_password2, "abc124");
        activity.findViewById(R.id.btn_register).performClick();
        // The passwords still differ here, yet the agreement toast comes first, so the agreement
        // check runs before the match check.
        assertEquals("您还没同意" + activity.getString(R.string.title_agreement), lastToast());

        ((CheckBox) activity.findViewById(R.id.cb_check)).setChecked(true);
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入的密码不一致", lastToast());

        type(activity, R.id.et_password2, "abc123");
        activity.findViewById(R.id.btn_register).performClick();
        settle();
        JsonObject body = backend.last("regist").json();
        assertEquals("13800138000", body.get("mobile").getAsString());
        assertEquals("1234", body.get("code").getAsString());
        assertEquals("车主", body.get("role").getAsString());
        // The sent password is decrypted with the key from MoneyFormatter.getKey. It must equal
        // PasswordEncoder's output for abc123, so the form encodes the password and then encrypts
        // it.
        assertEquals(PasswordEncoder.encode("abc123"),
                CryptoUtils.decrypt(body.get("password").getAsString(), MoneyFormatter.getKey(activity)));
        assertEquals("t7", UserSession.getToken());
        assertTrue(activity.isFinishing());
    }

    /** Get code: the slider screen asks captcha for a register code (type 0), then the countdown runs. */
    @Test
    public void getCodePassesSliderThenCountsDown() {
        backend.answer("captcha", "\"\"");
        RegisterNextActivity activity = open(RegisterNextActivity.class, fromLoginScreen());
        type(activity, R.id.et_mobile, "13800138000");
        activity.findViewById(R.id.tv_getVerifyCode).performClick();
        Intent captchaIntent = nextStarted(activity);
        SwipeCaptchaActivity captcha = open(SwipeCaptchaActivity.class, captchaIntent);
        slideToGap(captcha);
        settle();
        // Type 0 is the code kind expected for registration.
        assertEquals(0, backend.last("captcha").json().get("type").getAsInt());
        // The captcha screen finishes by itself once the block matches.
        assertTrue(captcha.isFinishing());

        // The captcha's result code and intent are handed back by hand with receiveResult. The
        // looper is then idled so the countdown can start.
        shadowOf(activity).receiveResult(captchaIntent, shadowOf(captcha).getResultCode(),
                shadowOf(captcha).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // A disabled get-code button shows that the countdown is running.
        assertFalse(activity.findViewById(R.id.tv_getVerifyCode).isEnabled());
    }

    /** The intent the login screen's "注册" builds. */
    private Intent fromLoginScreen() {
        InputLoginAccountActivity login = open(InputLoginAccountActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        return nextStarted(login);
    }

    /** Drags the slider step by step, as a user would, until the block matches the gap. */
    private void slideToGap(SwipeCaptchaActivity captcha) {
        SeekBar bar = captcha.findViewById(R.id.seek_bar);
        SwipeCaptchaView view = captcha.findViewById(R.id.swipe_captcha_view);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // The loop ends when the bar becomes disabled or the value passes getMaxSwipeValue. Each
        // step calls the listener's start and stop around setProgress, so every value is a
        // complete drag.
        for (int value = 0; value <= view.getMaxSwipeValue() && bar.isEnabled(); value++) {
            listener.onStartTrackingTouch(bar);
            bar.setProgress(value);
            listener.onStopTrackingTouch(bar);
        }
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

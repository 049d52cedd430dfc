/*
 * Covers the second login step with an intent produced by really running the account screen.
 * Password login must post mobile, role and an encrypted password to pwdLogin, then hold the
 * returned token and the loaded user and close; code login against a failing codeLogin must show
 * the server's message and leave no token.
 */
package com.syririo.linahu.aliowner.module.loginnew.selectLoginway;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliowner.util.CryptoUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelectLoginWayActivityTest extends JobTest {

    /** The mobile from step 1 logs in with its password by pwdLogin; the user is loaded and the screen closes. */
    @Test
    public void passwordLogin() throws Exception {
        // The userInfo answer serves the user load that follows the token, which fills
        // UserSession.
        backend.answer("pwdLogin", "{\"token\":\"t6\"}");
        backend.answer("userInfo", "{\"mobile\":\"13800138000\",\"roleName\":\"车主\"}");
        SelectLoginWayActivity activity = open(SelectLoginWayActivity.class, fromAccountScreen("13800138000"));
        activity.findViewById(R.id.btn_login).performClick();
        // An empty password is stopped on the screen with a toast.
        assertEquals("请输入密码", lastToast());

        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        JsonObject body = backend.last("pwdLogin").json();
        assertEquals("13800138000", body.get("mobile").getAsString());
        assertEquals("车主", body.get("role").getAsString());
        // The sent password is decrypted with the key the activity's context yields and compared
        // with PasswordEncoder's encoding of the typed text, so a change to either step breaks
        // this check.
        assertEquals(PasswordEncoder.encode("abc123"),
                CryptoUtils.decrypt(body.get("password").getAsString(), MoneyFormatter.getKey(activity)));
        assertEquals("t6", UserSession.getToken());
        assertEquals("13800138000", UserSession.getUser().getMobile());
        assertTrue(activity.isFinishing());
    }

    /** Code login: a refused code shows the server's message and keeps the screen. */
    @Test
    public void codeLoginErrorShowsServerMessage() {
        // codeLogin fails with status 500 and a message body, which the screen is expected to show
        // as its toast.
        backend.fail("codeLogin", 500, "验证码错误");
        SelectLoginWayActivity activity = open(SelectLoginWayActivity.class, fromAccountScreen("13800138000"));
        activity.findViewById(R.id.tv_code_way).performClick();
        ((EditText) activity.findViewById(R.id.et_code)).setText("0000");
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals("0000", backend.last("codeLogin").json().get("code").getAsString());
        assertEquals("验证码错误", lastToast());
        assertEquals(null, UserSession.getToken());
    }

    /**
     * Builds the login-way intent as a user reaches it: the mobile is typed on the account screen
     * and the intent that screen starts is returned, so its extras are the real ones.
     */
    private Intent fromAccountScreen(String mobile) {
        InputLoginAccountActivity account = open(InputLoginAccountActivity.class);
        ((EditText) account.findViewById(R.id.et_mobile)).setText(mobile);
        account.findViewById(R.id.btn_next).performClick();
        return nextStarted(account);
    }
}

/*
 * Checks the new-device path. The backend answers codeLogin with 412, and the code login screen
 * then starts the safety check with the mobile. There an empty code is refused. A filled code
 * sends phoneLogin with mobile, code and role, stores the token, and both screens finish.
 */
package com.syririo.linahu.aliowner.module.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliowner.module.loginnew.selectLoginway.SelectLoginWayActivity;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SafetyVerificationActivityTest extends JobTest {

    /** A code login answered 412 leads here with the mobile; the SMS code logs in by phoneLogin. */
    @Test
    public void newDeviceLogsInWithSmsCode() {
        // The failure reply with code 412 is what sends the flow to the safety screen instead of
        // logging in.
        backend.fail("codeLogin", 412, "新设备登录，请进行安全验证");
        backend.answer("phoneLogin", "{\"token\":\"t8\"}");
        backend.answer("userInfo", "{\"mobile\":\"13800138000\",\"roleName\":\"车主\"}");
        SelectLoginWayActivity way = open(SelectLoginWayActivity.class, loginWayIntent("13800138000"));
        // Switches the login-way screen to code entry before typing into et_code.
        way.findViewById(R.id.tv_code_way).performClick();
        type(way, R.id.et_code, "1111");
        way.findViewById(R.id.btn_login).performClick();
        settle();

        // The test opens the intent that the login-way screen started, so the mobile comes from
        // that screen.
        SafetyVerificationActivity activity = open(SafetyVerificationActivity.class, nextStarted(way));
        assertEquals("13800138000", ((EditText) activity.findViewById(R.id.et_mobile)).getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        // With the code empty, the code check fails first.
        assertEquals("请输入验证码", lastToast());

        type(activity, R.id.et_y_z_code, "2222");
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        JsonObject body = backend.last("phoneLogin").json();
        assertEquals("13800138000", body.get("mobile").getAsString());
        assertEquals("2222", body.get("code").getAsString());
        // The role 车主 is sent even though the test never chose one on this path.
        assertEquals("车主", body.get("role").getAsString());
        assertEquals("t8", UserSession.getToken());
        assertTrue(activity.isFinishing());
        // The earlier login-way screen also finishes once the safety login succeeds.
        assertTrue(way.isFinishing());
    }

    /** The intent the account screen builds for a valid mobile. */
    private Intent loginWayIntent(String mobile) {
        // The account screen is given a mobile and its next button is pressed. The started intent
        // then carries the mobile into the login-way screen.
        InputLoginAccountActivity account = open(InputLoginAccountActivity.class);
        type(account, R.id.et_mobile, mobile);
        account.findViewById(R.id.btn_next).performClick();
        return nextStarted(account);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

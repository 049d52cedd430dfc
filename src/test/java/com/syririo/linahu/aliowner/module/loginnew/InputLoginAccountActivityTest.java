/*
 * Follows a guest from Main's members-only tab to the mobile entry screen and through its checks:
 * an empty field and a seven-digit number each toast their own message, and an eleven-digit number
 * starts the login-way screen with the mobile and an account type of 0, then finishes.
 */
package com.syririo.linahu.aliowner.module.loginnew;

import android.content.Intent;
import android.widget.EditText;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.loginnew.selectLoginway.SelectLoginWayActivity;
import com.syririo.linahu.aliowner.module.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InputLoginAccountActivityTest extends JobTest {

    /** A guest's tap on a members-only tab opens this screen; a valid mobile goes on to the login ways. */
    @Test
    public void guestEntersMobileThenChoosesLoginWay() {
        MainActivity main = open(MainActivity.class);
        // No login() comes first, so the tap on tv_enter is made as a guest.
        main.findViewById(R.id.tv_enter).performClick();
        Intent auth = nextStarted(main);
        assertEquals(InputLoginAccountActivity.class.getName(), auth.getComponent().getClassName());

        InputLoginAccountActivity activity = open(InputLoginAccountActivity.class, auth);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入手机号码", lastToast());
        EditText mobile = activity.findViewById(R.id.et_mobile);
        mobile.setText("1380013");
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确的手机号码", lastToast());

        mobile.setText("13800138000");
        activity.findViewById(R.id.btn_next).performClick();
        Intent next = nextStarted(activity);
        assertEquals(SelectLoginWayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("mobile"));
        // A default of -1 makes a missing ACCOUNTTYPE extra fail instead of passing as 0.
        assertEquals(0, next.getIntExtra("ACCOUNTTYPE", -1));
        assertTrue(activity.isFinishing());
    }
}

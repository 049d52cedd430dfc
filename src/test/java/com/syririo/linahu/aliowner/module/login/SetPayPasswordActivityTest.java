/*
 * Checks setting the pay password on the on-screen keypad. The first six digits change the tip to
 * ask for the password again. A differing second entry shows a mismatch toast and starts over. Two
 * equal entries send mfPaymentPWD, mark the stored user as having a pay password, and close the
 * screen.
 */
package com.syririo.linahu.aliowner.module.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SetPayPasswordActivityTest extends JobTest {

    /** The pay password typed twice on the keypad is sent by mfPaymentPWD; a mismatch starts over. */
    @Test
    public void payPasswordTypedTwiceIsSent() {
        // isSetPayPassword is 0 at login so that the change to 1 can be seen at the end.
        login("{\"mobile\":\"13800138000\",\"roleName\":\"车主\",\"isSetPayPassword\":0}");
        backend.answer("mfPaymentPWD", "\"\"");
        SetPayPasswordActivity activity = open(SetPayPasswordActivity.class);
        press(activity, "123456");
        // Six digits complete the first entry, and the tip changes to ask for it again.
        assertEquals("请再次输入支付密码", ((TextView) activity.findViewById(R.id.tvTip)).getText().toString());
        press(activity, "123457");
        assertEquals("两次输入的密码不一致", lastToast());

        // After the mismatch the screen wants a new first entry, so it takes two more entries of
        // 123456 to match.
        press(activity, "123456");
        press(activity, "123456");
        settle();
        assertEquals("13800138000", backend.last("mfPaymentPWD").json().get("mobile").getAsString());
        assertTrue(backend.last("mfPaymentPWD").json().has("password"));
        assertEquals("设置成功", lastToast());
        // The stored user now reads 1, not the 0 it had at login.
        assertEquals(1, UserSession.getUser().getIsSetPayPassword());
        assertTrue(activity.isFinishing());
    }

    /** Taps the keypad keys for the digits. */
    private static void press(SetPayPasswordActivity activity, String digits) {
        // The keyboard's children are taken as rows and each row's children as keys. For "123456"
        // every row is scanned once for each of the six digits.
        ViewGroup keyboard = activity.findViewById(R.id.password_keyboard);
        for (char digit : digits.toCharArray()) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    View key = row.getChildAt(k);
                    // Each child of a row is cast to TextView and matched on its text, so all keys
                    // must be text views. Every key whose text equals the digit is clicked.
                    if (((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                        key.performClick();
                    }
                }
            }
        }
    }
}

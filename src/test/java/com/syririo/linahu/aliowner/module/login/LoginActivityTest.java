/*
 * Checks the login screen's two tabs and its password login. The code tab shows the code login
 * page, and the password tab shows the password login page. On that page an empty password is
 * refused. A full form sends pwdLogin, stores the returned token, and closes the screen.
 */
package com.syririo.linahu.aliowner.module.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.login.fragment.LoginByPwdFragment;
import com.syririo.linahu.aliowner.module.login.fragment.LoginByYZCodeFragment;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends JobTest {

    /** Each tab shows its own page; the password page logs in by pwdLogin and closes the screen. */
    @Test
    public void tabsShowTheirPagesAndPasswordLogsIn() {
        // Both replies are set up because the userInfo reply is also set, though only pwdLogin is
        // asserted by path.
        backend.answer("pwdLogin", "{\"token\":\"t5\"}");
        backend.answer("userInfo", "{\"mobile\":\"13800138000\",\"roleName\":\"车主\"}");
        LoginActivity activity = open(LoginActivity.class);
        // Each tab click moves the pager, and currentPage reads which page is now selected.
        activity.findViewById(R.id.tv_YZCode).performClick();
        assertTrue(currentPage(activity) instanceof LoginByYZCodeFragment);
        activity.findViewById(R.id.tv_pwd).performClick();
        Fragment page = currentPage(activity);
        assertTrue(page instanceof LoginByPwdFragment);

        // The page's own view holds the fields, so they are found there rather than on the
        // activity.
        View view = page.getView();
        ((EditText) view.findViewById(R.id.et_mobile)).setText("13800138000");
        view.findViewById(R.id.btn_submit).performClick();
        // With only the mobile filled, the password check fails first.
        assertEquals("请输入密码", lastToast());
        ((EditText) view.findViewById(R.id.et_password)).setText("abc123");
        view.findViewById(R.id.btn_submit).performClick();
        settle();
        JsonObject body = backend.last("pwdLogin").json();
        assertEquals("13800138000", body.get("mobile").getAsString());
        assertTrue(body.has("password"));
        // The token t5 from the pwdLogin reply ends up in UserSession.
        assertEquals("t5", UserSession.getToken());
        assertTrue(activity.isFinishing());
    }

    /**
     * Looks up the adapter's fragment at the pager's current index.
     */
    private static Fragment currentPage(LoginActivity activity) {
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}

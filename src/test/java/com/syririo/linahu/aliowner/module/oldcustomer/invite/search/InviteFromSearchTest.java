/*
 * Starts from InviteOldCustomerActivity, whose search entry starts InviteFromSearchActivity, then
 * drives the search by mobile number. An empty field and a number starting with 2 are each refused
 * with a toast. The next search sends the number as a query and shows the found user. Inviting
 * asks for confirmation, then posts the found user's Id and mobile, toasts success and finishes.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import android.content.Intent;
import android.widget.EditText;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.InviteOldCustomerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteFromSearchTest extends JobTest {

    /** "搜索" on the customer invite screen opens the search; the found user is invited after the confirm. */
    @Test
    public void invitesCustomerFoundByMobile() {
        login("{\"authState\":2}");
        // The found user's Id 52 is what the invite request must send as user_id.
        backend.answer("customer/find_user_by_mobile", "{\"Id\":52,\"mobile\":\"13600000000\",\"user_name\":\"Chen Build\"}");
        backend.answer("customer/invite_customer", "\"\"");
        InviteOldCustomerActivity invite = open(InviteOldCustomerActivity.class);
        invite.findViewById(R.id.tv_text).performClick();
        // Robolectric only records a started activity, so the recorded intent is opened by hand
        // next.
        Intent intent = nextStarted(invite);
        assertEquals(InviteFromSearchActivity.class.getName(), intent.getComponent().getClassName());

        InviteFromSearchActivity activity = open(InviteFromSearchActivity.class, intent);
        EditText mobile = activity.findViewById(R.id.et_mobile);
        activity.findViewById(R.id.tv_search).performClick();
        // With an empty field a toast is shown before any lookup.
        assertEquals("请输入手机号码", lastToast());
        mobile.setText("23600000000");
        activity.findViewById(R.id.tv_search).performClick();
        // Eleven digits starting with 2 are still refused.
        assertEquals("请输入正确的手机号码", lastToast());
        mobile.setText("13600000000");
        activity.findViewById(R.id.tv_search).performClick();
        settle();
        // The mobile is sent as a query parameter.
        assertEquals("13600000000", backend.last("customer/find_user_by_mobile").query("mobile"));
        assertTrue(AppRun.visibleTexts(activity).contains("Chen Build"));

        activity.findViewById(R.id.btn_invite).performClick();
        // The invite is sent only after the confirm dialog's tv_sure is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(52, backend.last("customer/invite_customer").json().get("user_id").getAsInt());
        assertEquals("13600000000", backend.last("customer/invite_customer").json().get("mobile").getAsString());
        assertEquals("邀请发送成功", lastToast());
        // A successful invite closes the search screen.
        assertTrue(activity.isFinishing());
    }
}

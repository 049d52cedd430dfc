/*
 * Tests inviting a user by mobile number from a search screen. In the first test, the tv_text
 * action on the invite screen starts the search screen. The search validates the typed number,
 * queries partner/find_partner_by_mobile, then sends partner/invite_partner after a confirm and
 * finishes. The second test covers a number with no account, where an empty result shows a no-data
 * view whose button sends the invite at once with an empty user_id.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

import android.content.Intent;
import android.widget.EditText;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.ally.invite.InviteAllyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteAllyFromSearchTest extends JobTest {

    /** "搜索" on the invite screen opens the search; a found user is invited by mobile and id after the confirm. */
    @Test
    public void invitesAllyFoundByMobile() {
        login("{\"authState\":2}");
        // The found user's id comes under the key "Id", and it is sent later as user_id.
        backend.answer("partner/find_partner_by_mobile", "{\"Id\":31,\"mobile\":\"13800138000\",\"user_name\":\"Wang Ltd\"}");
        backend.answer("partner/invite_partner", "\"\"");
        InviteAllyActivity invite = open(InviteAllyActivity.class);
        invite.findViewById(R.id.tv_text).performClick();
        Intent intent = nextStarted(invite);
        assertEquals(InviteAllyFromSearchActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is reused, so the search screen opens with whatever extras the invite
        // screen passed.
        InviteAllyFromSearchActivity activity = open(InviteAllyFromSearchActivity.class, intent);
        EditText mobile = activity.findViewById(R.id.etMobile);
        activity.findViewById(R.id.tvSearch).performClick();
        // Validation comes first: an empty field and a too-short number (here 7 digits) each give
        // a toast, and the lookup is not sent.
        assertEquals("请输入手机号码", lastToast());
        mobile.setText("1380013");
        activity.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        mobile.setText("13800138000");
        activity.findViewById(R.id.tvSearch).performClick();
        settle();
        // The mobile goes in the query string of the lookup, not in a JSON body.
        assertEquals("13800138000", backend.last("partner/find_partner_by_mobile").query("mobile"));
        assertTrue(AppRun.visibleTexts(activity).contains("Wang Ltd"));

        activity.findViewById(R.id.btnInvite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The confirmed invite sends both the mobile and the found id 31. The screen then toasts
        // success and finishes.
        assertEquals("13800138000", backend.last("partner/invite_partner").json().get("mobile").getAsString());
        assertEquals(31, backend.last("partner/invite_partner").json().get("user_id").getAsInt());
        assertEquals("邀请发送成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    /** A number without an account is invited by message, with an empty user_id. */
    @Test
    public void invitesUnknownNumberByMessage() {
        login("{\"authState\":2}");
        // An empty object stands for a number with no account.
        backend.answer("partner/find_partner_by_mobile", "{}");
        backend.answer("partner/invite_partner", "\"\"");
        InviteAllyFromSearchActivity activity = open(InviteAllyFromSearchActivity.class);
        ((EditText) activity.findViewById(R.id.etMobile)).setText("13900000000");
        activity.findViewById(R.id.tvSearch).performClick();
        settle();

        assertTrue(activity.findViewById(R.id.llNoData).isShown());
        // No confirm dialog is clicked here, so this button sends the invite directly.
        activity.findViewById(R.id.btnSendMsg).performClick();
        settle();
        assertEquals("13900000000", backend.last("partner/invite_partner").json().get("mobile").getAsString());
        // With no account, user_id is still present, as an empty string.
        assertEquals("", backend.last("partner/invite_partner").json().get("user_id").getAsString());
    }
}

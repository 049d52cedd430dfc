/*
 * Tests the ally list fed by partner/bind_partner_list. It checks that each ally's mobile is
 * matched against the phone's contacts to add a contact name. Tapping a row starts the detail
 * screen with the ally id, and tv_text starts the invite screen. The second test shows that a
 * denied contacts permission only drops the names and shows a message, while the list still loads.
 */
package com.syririo.linahu.aliowner.module.ally.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.ally.info.AllyInfoActivity;
import com.syririo.linahu.aliowner.module.ally.invite.InviteAllyActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineAllyTest extends JobTest {

    /** partner/bind_partner_list is shown with the contact name of each ally's mobile; a row opens its detail, "邀请" the invite screen. */
    @Test
    public void listsAlliesWithContactNames() {
        login("{\"authState\":2,\"roleName\":\"车主\"}");
        // The contact's number is formatted with a space and a dash, and it still matches the
        // plain 11-digit mobile. Matching therefore compares only the digits.
        giveContacts("Old Wang", "138 0013-8000");
        backend.answer("userInfo", "{\"authState\":2,\"partnerCount\":1}");
        backend.answer("partner/bind_partner_list", "{\"totalPage\":1,\"list\":["
                + "{\"id\":5,\"mobile\":\"13800138000\",\"user_name\":\"Wang Ltd\"},"
                + "{\"id\":6,\"mobile\":\"13900000000\",\"user_name\":\"Li Ltd\"}]}");

        MineAllyActivity activity = open(MineAllyActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        // A matched row shows the user name followed by the contact name in parentheses. The
        // unmatched second row shows the bare name.
        assertTrue(texts.toString(), texts.contains("Wang Ltd(通讯录好友Old Wang)"));
        assertTrue(texts.contains("Li Ltd"));
        // The first load asks for page 1, in the query string.
        assertEquals("1", backend.last("partner/bind_partner_list").query("page"));
        assertTrue(activity.findViewById(R.id.ivNewAlly).isShown());

        ((RecyclerView) activity.findViewById(R.id.rcvAlly)).getChildAt(0).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(AllyInfoActivity.class.getName(), detail.getComponent().getClassName());
        // IntentHelpKey holds JSON mapping a type name to the value, here the first row's id 5 as
        // an Integer.
        assertEquals("{\"java.lang.Integer\":\"5\"}", detail.getStringExtra("IntentHelpKey"));

        activity.findViewById(R.id.tv_text).performClick();
        assertEquals(InviteAllyActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Without the contacts permission the list still loads, without contact names, and the code's message is shown. */
    @Test
    public void listsAlliesWithoutContactsPermission() {
        // No giveContacts call and no permission grant, so the contacts read is refused.
        login("{\"authState\":2}");
        backend.answer("userInfo", "{\"authState\":2}");
        backend.answer("partner/bind_partner_list", "{\"totalPage\":1,\"list\":["
                + "{\"id\":5,\"mobile\":\"13800138000\",\"user_name\":\"Wang Ltd\"}]}");

        MineAllyActivity activity = open(MineAllyActivity.class);

        assertEquals("读取通讯录的权限被禁用，请在设置中打开权限再使用", lastToast());
        assertTrue(AppRun.visibleTexts(activity).contains("Wang Ltd"));
    }
}

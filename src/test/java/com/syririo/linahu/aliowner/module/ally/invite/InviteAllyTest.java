package com.syririo.linahu.aliowner.module.ally.invite;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteAllyTest extends JobTest {

    /** The invite screen (the Mine-ally "邀请"): contacts already invited are marked; the picked ones go to partner/invite_partners. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void invitesPickedContacts() {
        login("{\"authState\":2}");
        // The numbers carry spaces and dashes. The second contact matches the served bound mobile
        // only once its dashes are dropped, and that match is what the waiting mark checked below
        // relies on.
        giveContacts("Old Wang", "138 0013 8000", "Old Li", "139-0000-0000");
        backend.answer("partner/bind_partner_list_info", "[{\"mobile\":\"13900000000\",\"status\":1}]");
        backend.answer("partner/invite_partners", "\"\"");

        InviteAllyActivity activity = open(InviteAllyActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Old Wang") && texts.contains("Old Li") && texts.contains("等待验证"));
        activity.findViewById(R.id.btn_invite).performClick();
        assertEquals("请选择要邀请的联系人", lastToast());

        RecyclerView list = activity.findViewById(R.id.rcv_contact);
        // Only rows the RecyclerView has laid out are its children. The h1600dp qualifier makes
        // the screen tall enough for every contact row to be laid out, so this loop can reach it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "Old Wang".contentEquals(name.getText())) {
                // The pick is toggled by clicking the row's cst_item view, not the row itself.
                list.getChildAt(i).findViewById(R.id.cst_item).performClick();
            }
        }
        activity.findViewById(R.id.btn_invite).performClick();
        settle();
        // Only the picked contact is sent, as a JSON array holding its number with the spaces
        // removed.
        assertEquals("[\"13800138000\"]", backend.last("partner/invite_partners").json().get("mobiles").toString());
        assertEquals("邀请发送成功", lastToast());
    }
}

/*
 * Logs in, queues one invitation with state 1 and opens MineInviteActivity. It checks the invitee
 * row and the text shown for state 1, that the first request sends an empty type, and that the
 * refuse tab requests type 2.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list;

import android.widget.TextView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineInviteTest extends JobTest {

    /** Customer invitations of customer/invite_customer_list, unfiltered first, then by the status tab. */
    @Test
    public void listsInvitationsByStatus() {
        login("{\"authState\":2}");
        backend.answer("customer/invite_customer_list", "{\"totalPage\":1,\"list\":[{\"user_name\":\"Chen Build\","
                + "\"mobile\":\"13600000000\",\"create_time\":\"2024-05-01 10:00:00\",\"state\":1}]}");

        MineInviteActivity activity = open(MineInviteActivity.class);

        // The visible texts double as the failure message, so a miss shows what was on screen.
        assertTrue(AppRun.visibleTexts(activity).toString(), AppRun.visibleTexts(activity).contains("Chen Build"));
        assertEquals("已同意", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        // An empty type on the first load means it is sent unfiltered.
        assertEquals("", backend.last("customer/invite_customer_list").query("type"));

        activity.findViewById(R.id.tv_refuse).performClick();
        settle();
        // The refuse tab resends the list request with type "2".
        assertEquals("2", backend.last("customer/invite_customer_list").query("type"));
    }
}

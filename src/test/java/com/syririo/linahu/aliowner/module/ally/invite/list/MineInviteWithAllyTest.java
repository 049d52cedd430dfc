/*
 * Tests the screen that lists ally invites on two pages: received invites (page 0) and sent
 * invites (page 1). The first test covers loading and the status filter. The second covers
 * rejecting, and accepting when the account already has paired vehicles, both through a confirm
 * dialog. The third covers accepting without paired vehicles, which asks for a device count and a
 * parking address before sending. Each test sets up the login and every backend reply before open,
 * because the screen requests its lists as soon as it is created.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.standin.StandInBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineInviteWithAllyTest extends JobTest {

    /**
     * One invite row with id 21 and state 0 on a single page. The id is what the accept, reject
     * and device-application bodies are checked against.
     */
    private static final String INVITES = "{\"totalPage\":1,\"list\":[{\"id\":21,\"user_name\":\"Zhao Ltd\","
            + "\"mobile\":\"13700000000\",\"create_time\":\"2024-05-01 10:00:00\",\"state\":0}]}";

    /** The view of the received (0) or sent (1) page. */
    private static View page(MineInviteWithAllyActivity activity, int index) {
        // Returns null until the fragment at that index has created its view, so call this only
        // after open has returned.
        return activity.fragments.get(index).getView();
    }

    private static View firstRow(View page) {
        // getChildAt counts only the rows laid out, so this is null when the list is empty.
        return ((RecyclerView) page.findViewById(R.id.rcv_invite)).getChildAt(0);
    }

    /** Both pages list partner/invite_partner_list, received as invite_type 1 and sent as 2; a status tab filters. */
    @Test
    public void listsReceivedAndSentInvites() {
        login("{\"authState\":2}");
        backend.answer("partner/invite_partner_list", INVITES);

        MineInviteWithAllyActivity activity = open(MineInviteWithAllyActivity.class);

        // The invite_type values of all list requests are gathered into a set, so the check holds
        // whichever page loads first and however often either page loads.
        Set<String> types = new HashSet<>();
        for (StandInBackend.Received r : backend.received("partner/invite_partner_list")) {
            types.add(r.query("invite_type"));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("1", "2")), types);
        List<String> texts = AppRun.visibleTexts(activity);
        // The received page puts the other user first and the sent page puts them second. The same
        // row therefore yields both texts, and the sent page's state 0 yields the waiting label.
        assertTrue(texts.toString(), texts.contains("Zhao Ltd（13700000000）邀请你成为他的盟友"));
        assertTrue(texts.contains("邀请Zhao Ltd（13700000000）成为我的盟友"));
        assertTrue(texts.contains("等待答复..."));

        // tv_agree on the received page is a status tab, not a row button. Its reload must carry
        // type 1 and keep invite_type 1 for that page.
        page(activity, 0).findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals("1", backend.last("partner/invite_partner_list").query("type"));
        assertEquals("1", backend.last("partner/invite_partner_list").query("invite_type"));
    }

    /** Rejecting or (with paired vehicles) accepting an invite after the confirm sends partner/update_bind_state. */
    @Test
    public void acceptsOrRejectsInvite() {
        login("{\"authState\":2}");
        backend.answer("partner/invite_partner_list", INVITES);
        // vehiclePairCount 1 steers accepting to the plain confirm path.
        backend.answer("userInfo", "{\"authState\":2,\"vehiclePairCount\":1}");
        backend.answer("partner/update_bind_state", "\"\"");
        MineInviteWithAllyActivity activity = open(MineInviteWithAllyActivity.class);

        firstRow(page(activity, 0)).findViewById(R.id.tv_reject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // A reject is sent as state 2 for the row's id 21.
        assertEquals(2, backend.last("partner/update_bind_state").json().get("state").getAsInt());
        assertEquals(21, backend.last("partner/update_bind_state").json().get("id").getAsInt());

        firstRow(page(activity, 0)).findViewById(R.id.tv_accept).performClick();
        // The settle before reading the dialog lets the userInfo reply arrive, since its pair
        // count decides which dialog is shown.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(1, backend.last("partner/update_bind_state").json().get("state").getAsInt());
    }

    /** Without paired vehicles, accepting asks for a device count and a parking address, then sends partner/apply_install_device. */
    @Test
    public void acceptsInviteWithDevices() {
        login("{\"authState\":2}");
        backend.answer("partner/invite_partner_list", INVITES);
        // vehiclePairCount 0 steers accepting to the device-application dialog instead of the
        // plain confirm.
        backend.answer("userInfo", "{\"authState\":2,\"vehiclePairCount\":0}");
        backend.answer("partner/apply_install_device", "\"\"");
        MineInviteWithAllyActivity activity = open(MineInviteWithAllyActivity.class);

        firstRow(page(activity, 0)).findViewById(R.id.tv_accept).performClick();
        settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog validates in a fixed order: first the count, then the address. So an empty
        // count is reported before the address.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入您要申请的设备个数", lastToast());
        ((android.widget.EditText) dialog.findViewById(R.id.et_count)).setText("2");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择车辆停放地址", lastToast());

        dialog.findViewById(R.id.tv_map).performClick();
        Intent map = nextStarted(activity);
        assertEquals(AddressMapActivity.class.getName(), map.getComponent().getClassName());
        // The result is handed back as JSON under addressInfo. The body's address is expected to
        // be its getTitle field.
        shadowOf(activity).receiveResult(map, 99, new Intent().putExtra("addressInfo", "{\"latitude\":30.5,"
                + "\"longitude\":114.3,\"prov\":\"湖北省\",\"city\":\"武汉市\",\"dist\":\"洪山区\",\"getTitle\":\"Yard 3\"}"));
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
        // The typed count of 2 goes as a number, with the invite's id 21.
        assertEquals(2, backend.last("partner/apply_install_device").json().get("device_count").getAsInt());
        assertEquals("Yard 3", backend.last("partner/apply_install_device").json().get("address").getAsString());
        assertEquals(21, backend.last("partner/apply_install_device").json().get("id").getAsInt());
    }
}

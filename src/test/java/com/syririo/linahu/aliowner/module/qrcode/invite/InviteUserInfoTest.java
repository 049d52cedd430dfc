/*
 * Opens the ally-info screen with a scanned user (type 3, id 77) packed as a JsonObject in
 * IntentHelpKey and checks the 盟友信息 title. It then shows that cancelling the invite confirmation
 * sends no request, while confirming posts the scanned mobile and user id to
 * partner/invite_partner and toasts 邀请发送成功.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteUserInfoTest extends JobTest {

    /** A scanned owner is shown; cancelling sends nothing, confirming invites them as an ally. */
    @Test
    public void invitesAScannedOwnerAsAlly() {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"authState\":2}");
        backend.answer("partner/invite_partner", "\"ok\"");
        JsonObject scanned = new JsonObject();
        scanned.addProperty("type", 3);
        scanned.addProperty("userId", 77);
        scanned.addProperty("userName", "孙七");
        scanned.addProperty("mobile", "13700007777");
        scanned.addProperty("headImageUrl", "");
        scanned.addProperty("currentRole", 4);
        // As in the other scan tests, the map's key is JsonObject's class name and its value is
        // the scanned object serialised to a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteUserInfoActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), scanned.toString())));
        InviteUserInfoActivity activity = open(InviteUserInfoActivity.class, intent);
        assertTrue(AppRun.visibleTexts(activity).contains("盟友信息"));

        activity.findViewById(R.id.btn_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        settle();
        // After cancel, no invite request has been recorded for this path.
        assertTrue(backend.received("partner/invite_partner").isEmpty());
        // The invite button must work again after a cancelled confirmation, opening a new one.
        activity.findViewById(R.id.btn_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("邀请发送成功", lastToast());
        JsonObject body = backend.last("partner/invite_partner").json();
        assertEquals("13700007777", body.get("mobile").getAsString());
        // The scanned userId is sent under the key user_id.
        assertEquals(77, body.get("user_id").getAsLong());
    }
}

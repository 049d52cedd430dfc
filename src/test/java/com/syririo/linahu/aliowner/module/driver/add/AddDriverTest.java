/*
 * Follows an owner inviting a driver. The search demands a phone number, then queries
 * driver/invitAuthDriverList with that phone and skill -1. Tapping the result starts the driver
 * detail screen, whose invite button fetches the owner's tonnages by vehicle type and opens
 * InviteDriverDialog. Confirming sends driver/inviteDriver with the driver id, the chosen tonnage
 * id and the start date the dialog shows.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.driver.info.DriverInfoActivity;
import com.syririo.linahu.aliowner.module.driver.info.dialog.InviteDriverDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddDriverTest extends JobTest {

    /** A certified driver is found by phone ("请输入手机号码" when empty) and invited to drive one of the owner's tonnages. */
    @Test
    public void findsADriverByPhoneAndInvitesHim() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("driver/invitAuthDriverList", "{\"totalPage\":1,\"list\":[{\"driverId\":5,\"userName\":\"Li Si\",\"driverType\":1,\"tonnageModel\":\"25吨\"}]}");
        AddDriverActivity activity = open(AddDriverActivity.class);

        activity.findViewById(R.id.ll_search).performClick();
        // An empty phone field stops the search before any request.
        assertEquals("请输入手机号码", lastToast());
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800138000");
        activity.findViewById(R.id.ll_search).performClick();
        settle();
        JsonObject search = backend.last("driver/invitAuthDriverList").json();
        assertEquals("13800138000", search.get("phone").getAsString());
        // No skill was picked on this screen, and the search sends -1 for it.
        assertEquals(-1, search.get("skill").getAsInt());

        ((RecyclerView) activity.findViewById(R.id.rcv_driver)).getChildAt(0).findViewById(R.id.cl_driver).performClick();
        Intent detail = nextStarted(activity);
        // These answers are set after the detail Intent is captured; they are first needed when
        // the detail screen opens.
        backend.answer("driver/driverDetails", "{\"id\":5,\"name\":\"Li Si\",\"type\":\"汽车吊\",\"vehicleTypeId\":1,\"isInvited\":0}");
        backend.answer("driver/ownerEntryTonnageList", "[{\"id\":11,\"vehicleTonnage\":\"25吨\"}]");
        backend.answer("driver/inviteDriver", "\"\"");
        DriverInfoActivity info = open(DriverInfoActivity.class, detail);
        info.findViewById(R.id.btn_invite).performClick();
        settle();
        // type 1 matches vehicleTypeId from the driver/driverDetails answer.
        assertEquals(1, backend.last("driver/ownerEntryTonnageList").json().get("type").getAsInt());

        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof InviteDriverDialog);
        // The prompt embeds the driver's name and the type text from the details answer.
        assertEquals("您想邀请Li Si驾驶以下哪种吨位的汽车吊", ((TextView) invite.findViewById(R.id.tvInfo)).getText().toString());
        // The start date is whatever the dialog presets. It is read back here, so the request can
        // be compared without fixing a date in the test.
        String start = ((TextView) invite.findViewById(R.id.tvStartDate)).getText().toString();
        invite.findViewById(R.id.tvSure).performClick();
        settle();
        JsonObject body = backend.last("driver/inviteDriver").json();
        assertEquals(5, body.get("driverId").getAsInt());
        // 11 is the id of the only tonnage offered, taken without an explicit pick.
        assertEquals(11, body.get("tonnageModel").getAsInt());
        assertEquals(start, body.get("contractBegintime").getAsString());
        assertEquals("邀请发送成功", lastToast());
    }
}

/*
 * Drives the tower-crane edit screen from load to submit. It logs in, registers canned replies for
 * the data load and the update, and launches the screen with an id packed into the intent extra.
 * It then reads back the loaded certificate number, picks a new address, submits, and checks the
 * update request body field by field.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyTDInfoTest extends JobTest {

    /** The tower crane's data is loaded and a new parking address is sent with the stored photos. */
    @Test
    public void movesTowerCraneToANewAddress() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        // The canned answers are registered before the screen opens, and the assertion right after
        // open, with no settle in between, already expects the loaded certificate number.
        backend.answer("vehicle/get_vehicle_data", "{\"Id\":33,\"certificate_number\":\"HG-1\",\"vehicle_tonnage\":\"QTZ80\","
                + "\"province\":\"山东省\",\"city\":\"济南市\",\"area\":\"历下区\",\"address\":\"泉城广场\",\"location\":\"\","
                + "\"logo\":\"http://img/logo.jpg\",\"tadiao_photo\":\"http://img/t1.jpg,http://img/t2.jpg\","
                + "\"certificate_photo\":\"http://img/c.jpg\"}");
        backend.answer("vehicle/update_data", "\"ok\"");
        // The screen parameter is a JsonObject turned into a string and stored in a map keyed by
        // JsonObject's class name, and the whole map is serialized again under IntentHelpKey. The
        // 57 here, not the Id 33 in the canned data, is what the update must carry as vehicle_id.
        JsonObject params = new JsonObject();
        params.addProperty("id", 57);
        params.addProperty("state", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyTDInfoActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), params.toString())));
        ModifyTDInfoActivity activity = open(ModifyTDInfoActivity.class, intent);
        assertEquals("HG-1", ((TextView) activity.findViewById(R.id.et_certificate_no)).getText().toString());

        activity.findViewById(R.id.ll_map).performClick();
        pickAddress(activity, "江苏省", "南京市", "玄武区", "新街口", 32.04, 118.78);
        // The submit request runs only after settle, so the toast and finishing checks must follow
        // it.
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        assertTrue(activity.isFinishing());
        JsonObject body = backend.last("vehicle/update_data").json();
        assertEquals(57, body.get("vehicle_id").getAsInt());
        assertEquals("南京市", body.get("city").getAsString());
        assertEquals("新街口", body.get("address").getAsString());
        // Photos are never picked again, so the comma-joined URLs from the loaded data must reach
        // the update unchanged.
        assertEquals("http://img/t1.jpg,http://img/t2.jpg", body.get("tadiao_photo").getAsString());
    }
}

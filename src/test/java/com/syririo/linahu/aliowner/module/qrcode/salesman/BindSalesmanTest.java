/*
 * Opens the bind screen with a scanned salesman (type 4, id 66) packed as a JsonObject in
 * IntentHelpKey and checks that the name is shown. Pressing btn_add posts salesmanId 66 to
 * salesman/bindAgentSalesman with no confirmation step, toasts 绑定成功 and finishes the screen.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindSalesmanTest extends JobTest {

    /** The scanned salesman is shown and bound by id. */
    @Test
    public void bindsTheScannedSalesman() {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"authState\":2}");
        backend.answer("salesman/bindAgentSalesman", "\"ok\"");
        JsonObject scanned = new JsonObject();
        scanned.addProperty("type", 4);
        scanned.addProperty("userId", 66);
        scanned.addProperty("userName", "周八");
        scanned.addProperty("mobile", "13600006666");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindSalesmanActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), scanned.toString())));
        BindSalesmanActivity activity = open(BindSalesmanActivity.class, intent);
        assertTrue(AppRun.visibleTexts(activity).contains("周八"));

        activity.findViewById(R.id.btn_add).performClick();
        // settle() lets the bind request and its reply complete before the toast is read.
        settle();
        assertEquals("绑定成功", lastToast());
        // The scanned userId is sent under the key salesmanId.
        assertEquals(66, backend.last("salesman/bindAgentSalesman").json().get("salesmanId").getAsLong());
        assertTrue(activity.isFinishing());
    }
}

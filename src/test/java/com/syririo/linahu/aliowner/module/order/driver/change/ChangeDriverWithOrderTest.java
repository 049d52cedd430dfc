/*
 * Opens the change-driver screen with a hand-built IntentHelpKey extra, then checks its
 * order/listOwnerDriver request and the driver it lists.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The drivers an order's driver can be switched to, opened with the intent OrderAdapter's "切换驾驶员" branch builds. */
public class ChangeDriverWithOrderTest extends JobTest {

    /**
     * Unlike the add screen, these extras hold driver as a real JSON array rather than as text.
     */
    @Test
    public void listsTheOwnersDriversOfTheOrdersVehicleType() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        backend.answer("order/listOwnerDriver", "[{\"id\":81,\"name\":\"Zhou Ba\",\"vehicleType\":\"履带吊\"}]");
        JsonObject data = new JsonObject();
        data.addProperty("orderId", 61);
        data.addProperty("vehicleType", "履带吊");
        data.add("driver", new com.google.gson.JsonArray());
        JsonObject extras = new JsonObject();
        extras.addProperty(JsonObject.class.getName(), data.toString());
        ChangeDriverWithOrderActivity activity = open(ChangeDriverWithOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeDriverWithOrderActivity.class)
                        .putExtra("IntentHelpKey", extras.toString()));

        // The vehicle type name 履带吊 from the extras is sent as the number 2.
        assertEquals(2, backend.last("order/listOwnerDriver").json().get("vehicleType").getAsInt());
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.contains("切换驾驶员"));
        assertTrue(texts.contains("Zhou Ba"));
        // The skill label shows 履带吊 followed by 驾驶员.
        assertTrue(texts.contains("履带吊驾驶员"));
    }
}

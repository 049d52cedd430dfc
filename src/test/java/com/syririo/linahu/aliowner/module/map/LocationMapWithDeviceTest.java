/*
 * Opens LocationMapWithDeviceActivity as a logged-in vehicle owner with extras {type:1,
 * vehicleId:11}. It checks that the device address is requested with that vehicle id, that the
 * answered addressDescription is shown, and that the navigation button stays hidden on this
 * screen.
 */
package com.syririo.linahu.aliowner.module.map;

import android.content.Intent;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LocationMapWithDeviceTest extends JobTest {

    /** A vehicle row's device location asks for the device's address and shows it, without navigation. */
    @Test
    public void showsDeviceLocation() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // Queued before the activity opens because the address is requested during start-up.
        backend.answer("vehicle/device/getAddress", "{\"latitude\":31.2,\"longitude\":121.4,\"addressDescription\":\"上海市浦东新区张江路\"}");
        // CarAdapter opens the map with {type:1, vehicleId} through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationMapWithDeviceActivity.class)
                .putExtra("IntentHelpKey", "{\"com.google.gson.JsonObject\":\"{\\\"type\\\":1,\\\"vehicleId\\\":11}\"}");
        LocationMapWithDeviceActivity activity = open(LocationMapWithDeviceActivity.class, intent);
        // vehicleId is sent as the query parameter "11", not in a JSON body.
        assertEquals("11", backend.last("vehicle/device/getAddress").query("vehicleId"));
        assertTrue(AppRun.visibleTexts(activity).contains("上海市浦东新区张江路"));
        assertEquals(View.GONE, activity.findViewById(R.id.ivNavigation).getVisibility());
    }
}

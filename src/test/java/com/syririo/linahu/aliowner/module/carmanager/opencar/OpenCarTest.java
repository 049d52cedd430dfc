/*
 * Opens the vehicle-opening screen for vehicle 34, as the home QR scan would. It checks that the
 * detail is requested by id and that the closed state and the type-number-model label are shown.
 * It then presses open and checks the request, the toast, the reloaded open state and that the
 * open button is disabled.
 */
package com.syririo.linahu.aliowner.module.carmanager.opencar;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OpenCarTest extends JobTest {

    /** A scanned vehicle's state is shown; opening it is sent by id and the state reloads as open. */
    @Test
    public void opensScannedVehicle() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // openState "0" is shown as closed. vehicleTypeId 3, the digging-machine number and the
        // model make up the label 挖机-WJ-34-PC200.
        backend.answer("vehicle/vehicleDetail", "{\"vehicleTypeId\":3,\"diggingMachineNumber\":\"WJ-34\",\"model\":\"PC200\","
                + "\"deviceID\":\"DEV34\",\"openState\":\"0\",\"openCount\":1}");
        backend.answer("vehicle/device/openDigging", "\"\"");
        // The home scan (QR type 1) opens this screen with the vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenCarActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"34\"}");
        OpenCarActivity activity = open(OpenCarActivity.class, intent);
        // The detail request carries the id 34 taken from the Integer extra.
        assertEquals(34, backend.last("vehicle/vehicleDetail").json().get("id").getAsInt());
        assertTrue(AppRun.visibleTexts(activity).contains("车辆状态：已关闭"));
        assertTrue(AppRun.visibleTexts(activity).contains("挖机-WJ-34-PC200"));

        // The detail answer is replaced before pressing open, so the reload after success sees
        // openState "1".
        backend.answer("vehicle/vehicleDetail", "{\"vehicleTypeId\":3,\"diggingMachineNumber\":\"WJ-34\",\"model\":\"PC200\","
                + "\"deviceID\":\"DEV34\",\"openState\":\"1\",\"openCount\":2}");
        activity.findViewById(R.id.btn_open).performClick();
        settle();
        assertEquals(34, backend.last("vehicle/device/openDigging").json().get("id").getAsInt());
        assertEquals("开启成功", lastToast());
        assertTrue(AppRun.visibleTexts(activity).contains("车辆状态：开启中"));
        // After the reload shows the open state, the open button is disabled.
        assertFalse(activity.findViewById(R.id.btn_open).isEnabled());
    }
}

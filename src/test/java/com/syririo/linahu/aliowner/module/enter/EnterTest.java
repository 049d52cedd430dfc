/*
 * Checks the vehicle-type entry hub. Counts from vehicle/listVehicleType are shown per type, and
 * tapping cl_ldd starts LvDaiDiaoEnterActivity.
 */
package com.syririo.linahu.aliowner.module.enter;

import android.widget.TextView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.enter.vehicle.LvDaiDiaoEnterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EnterTest extends JobTest {

    /** The counts per vehicle type are shown, and a tap on the crawler crane opens its entry screen. */
    @Test
    public void showsCountsAndOpensTheChosenType() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        // vehicleId 2 must show in tvLDDCount and vehicleId 3 in tvWjCount; the counts 5 and 7
        // differ, so a swap between the two fails.
        backend.answer("vehicle/listVehicleType", "[{\"vehicleId\":2,\"count\":5},{\"vehicleId\":3,\"count\":7}]");
        EnterActivity activity = open(EnterActivity.class);
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvLDDCount)).getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tvWjCount)).getText().toString());

        activity.findViewById(R.id.cl_ldd).performClick();
        // Only the target of the started intent is checked; the entry screen itself is not opened.
        assertEquals(LvDaiDiaoEnterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}

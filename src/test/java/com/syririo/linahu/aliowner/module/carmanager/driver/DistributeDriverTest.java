/*
 * Opens the driver-assignment screen with a Vehicle passed as IntentHelper JSON. It checks that
 * the driver list is requested for the vehicle's type and that confirming without a pick is
 * refused with no request sent. It then checks that ticking the second driver sends the vehicle
 * and driver ids, shows a success toast and closes the screen.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DistributeDriverTest extends JobTest {

    /** Drivers of the vehicle's type are listed; the one picked is assigned to the vehicle. */
    @Test
    public void assignsPickedDriver() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // The two drivers answered fill the list in this order, so list position 1 is the driver
        // with id 6.
        backend.answer("order/listOwnerDriver", "[{\"id\":5,\"name\":\"张师傅\",\"header\":\"\"},"
                + "{\"id\":6,\"name\":\"李师傅\",\"header\":\"\"}]");
        backend.answer("vehicle/driverSwitch", "\"\"");
        // CarAdapter hands the row's Vehicle (with its position) to the screen through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributeDriverActivity.class)
                .putExtra("IntentHelpKey", "{\"com.syririo.linahu.aliowner.bean.Vehicle\":"
                        + "\"{\\\"vehicleId\\\":11,\\\"vehicleTypeId\\\":3,\\\"position\\\":0}\"}");
        // The extra maps a class name to the Vehicle serialized as a JSON string inside JSON,
        // which is why the inner quotes are escaped twice.
        DistributeDriverActivity activity = open(DistributeDriverActivity.class, intent);
        // vehicleType in the list request is the Vehicle's vehicleTypeId 3.
        assertEquals(3, backend.last("order/listOwnerDriver").json().get("vehicleType").getAsInt());

        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择驾驶员", lastToast());
        // The null result shows that the refused confirm sent no assignment request.
        assertNull(backend.last("vehicle/driverSwitch"));

        RecyclerView list = activity.findViewById(R.id.rcv_driver);
        // llCheck on row 1 ticks the driver with id 6, which later goes out as driveId.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llCheck).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        settle();
        // vehicleId 11 comes from the Vehicle in the extra, not from the driver list.
        assertEquals(11, backend.last("vehicle/driverSwitch").json().get("vehicleId").getAsInt());
        assertEquals(6, backend.last("vehicle/driverSwitch").json().get("driveId").getAsInt());
        assertEquals("分配成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}

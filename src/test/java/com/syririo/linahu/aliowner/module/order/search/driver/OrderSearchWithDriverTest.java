/*
 * Checks the driver's order search. An empty number is refused, and a partial number lists two
 * orders. The first order's open button runs the device-open requests and shows the success toast.
 * The second order is deleted through the confirm dialog. Fine location is granted and the user
 * logs in as a driver before the screen opens.
 */
package com.syririo.linahu.aliowner.module.order.search.driver;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The driver's order search (opened from the driver order tab's search icon, with no extras). */
@Config(qualifiers = "h2400dp")
public class OrderSearchWithDriverTest extends JobTest {

    /**
     * Returns the laid-out row at that position of the order list, or null if it is not laid out.
     * The tall screen set by the class's Config keeps both rows laid out.
     */
    private View row(OrderSearchWithDriverActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rcv_order)).getChildAt(position);
    }

    /** A number lists the driver's orders; "开启" opens the device over BLE; a finished order is deleted. */
    @Test
    public void searchesThenOpensDeviceAndDeletes() {
        // Fine location is granted before the screen opens, so the device-open flow below runs
        // with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("{\"roleName\":\"驾驶员\",\"authState\":2,\"userId\":8}");
        // day holds the fields both orders share, so they differ only in id, number, orderState
        // and workStatus.
        String day = "\"vehicleType\":\"挖机\",\"hireType\":0,\"equipmentId\":\"EQ-5\",\"contactsUser\":[],"
                + "\"workTime\":{\"data\":{\"date\":\"2024-05-02\"}}";
        backend.answer("order/driverOrderList", "{\"totalPage\":1,\"list\":["
                + "{\"id\":41,\"orderNumber\":\"SJ0041\",\"orderState\":0,\"workStatus\":1," + day + "},"
                + "{\"id\":42,\"orderNumber\":\"SJ0042\",\"orderState\":1,\"workStatus\":2," + day + "}]}");
        backend.answer("driver/open_deviced", "\"A55A0101\"").answer("driver/open_success", "\"\"")
                .answer("order/driver_delete_order", "\"\"");
        OrderSearchWithDriverActivity activity = open(OrderSearchWithDriverActivity.class);

        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单编号", lastToast());
        ((EditText) activity.findViewById(R.id.et_order_number)).setText("SJ004");
        activity.findViewById(R.id.tv_search).performClick();
        settle();
        // The partial "SJ004" is sent as typed, and the reply lists both orders.
        assertEquals("SJ004", backend.last("order/driverOrderList").json().get("orderNumber").getAsString());

        row(activity, 0).findViewById(R.id.tv_open).performClick();
        settle();
        assertEquals(41, backend.last("driver/open_deviced").json().get("order_id").getAsLong());
        // Opening row 0 asks open_deviced and then reports open_success, both with order 41,
        // before the success toast.
        assertEquals(41, backend.last("driver/open_success").json().get("order_id").getAsLong());
        assertEquals("设备开启成功", lastToast());

        row(activity, 1).findViewById(R.id.tv_delete_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Row 1 is order 42, and it is deleted through the driver's own delete path.
        assertEquals(42, backend.last("order/driver_delete_order").json().get("order_id").getAsLong());
    }
}

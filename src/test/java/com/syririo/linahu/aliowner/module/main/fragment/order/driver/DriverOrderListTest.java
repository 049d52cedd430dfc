/*
 * Drives the driver's order tab of MainActivity against queued backend answers, then checks the
 * requests it sends and the screens it starts. openDriverTab logs in as DRIVER, queues the
 * userInfo and order list answers, opens MainActivity, switches to the driver tab and keeps that
 * fragment's root view in orderTab. row() reads rows from orderTab, so openDriverTab must run
 * first. Each test queues an answer before the action that requests it, then reads request counts
 * from backend.received or fields from backend.last. The static BleManager.deviceNameInRange is
 * set by the Bluetooth test and reset to null after every test.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.complain.add.ComplainActivity;
import com.syririo.linahu.aliowner.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's order tab of MainActivity (a tall screen shows two rows). */
@Config(qualifiers = "h2400dp")
public class DriverOrderListTest extends JobTest {

    /**
     * The same JSON serves as the login user and as the userInfo answer, so both agree on role and
     * id; its userId 8 differs from the orders' createUser 9, which the complaint check relies on.
     */
    static final String DRIVER = "{\"roleName\":\"驾驶员\",\"authState\":2,\"userId\":8,\"mobile\":\"13700000000\"}";

    /** A day-rent truck-crane order of the driver; extra fields (JSON members) override the defaults. */
    static String order(long id, String extra) {
        // extra is spliced in just before the closing brace, so it must be empty or begin with a
        // comma: order(22, ",\"orderState\":1") ends in ...}},"orderState":1}, repeating the key
        // after its default, and orderNumber "SJ00" + 22 gives SJ0022.
        return "{\"id\":" + id + ",\"orderNumber\":\"SJ00" + id + "\",\"userName\":\"Li Lei\",\"createUser\":9,"
                + "\"vehicleType\":\"汽车吊\",\"tonnageModel\":\"25T\",\"hireType\":0,\"orderState\":0,\"workStatus\":0,"
                + "\"equipmentId\":\"EQ-7\",\"complaint\":0,\"evaluate\":0,\"contactsUser\":[],\"workAddress\":\"Dock 3\","
                + "\"workTime\":{\"data\":{\"date\":\"2024-05-02\",\"amBegin\":\"08:00\",\"amEnd\":\"12:00\"}}" + extra + "}";
    }

    /**
     * Root view of the fragment tagged orderFragmentDriver; it stays null until openDriverTab has
     * run.
     */
    private View orderTab;

    private MainActivity openDriverTab(String... orders) {
        login(DRIVER);
        backend.answer("userInfo", DRIVER);
        // The orders are joined with commas into one page (totalPage 1), and this answer keeps
        // being returned until a test queues another.
        backend.answer("order/driverOrderList", "{\"totalPage\":1,\"list\":[" + String.join(",", orders) + "]}");
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.tv_order_driver).performClick();
        // The fragment view is looked up after settle() so that rows from the queued list answer
        // are present when the tests read them.
        settle();
        orderTab = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("orderFragmentDriver").getView();
        return activity;
    }

    /**
     * getChildAt counts laid-out children rather than adapter positions, so only rows currently on
     * screen can be reached; an unlaid position gives null.
     */
    private View row(int position) {
        return ((RecyclerView) orderTab.findViewById(R.id.rcv_order)).getChildAt(position);
    }

    @After
    public void deviceBackInRange() {
        // Restores the default so a device name set by one test cannot change the scan result of
        // the next.
        BleManager.deviceNameInRange = null;
    }

    /** The tab lists the driver's orders, filters by status, deletes a finished order and opens a complaint. */
    @Test
    public void listsDeletesAndComplains() {
        // Order 21 keeps the default orderState 0 and order 22 gets orderState 1; both stay listed
        // in that order through the filter below because the answer is unchanged.
        MainActivity activity = openDriverTab(order(21, ""), order(22, ",\"orderState\":1"));
        assertTrue(AppRun.visibleTexts(activity).contains("SJ0021"));

        tap(orderTab.findViewById(R.id.tvCompleted));
        // The tvCompleted filter is sent as orderType 2.
        assertEquals(2, backend.last("order/driverOrderList").json().get("orderType").getAsInt());

        // The delete answer is queued before the confirm tap that requests it.
        backend.answer("order/driver_delete_order", "\"\"");
        // Row 0 (orderState 0) hides its delete area, so the delete is done on row 1, whose
        // order_id must be 22.
        assertEquals(View.GONE, row(0).findViewById(R.id.cl_delete_order).getVisibility());
        row(1).findViewById(R.id.tv_delete_order).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(22, backend.last("order/driver_delete_order").json().get("order_id").getAsLong());

        row(0).findViewById(R.id.tv_complain).performClick();
        Intent complain = nextStarted(activity);
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        // IntentHelpKey holds a JSON object whose member named after JsonObject's class carries
        // the parameters as a string, so two parses are needed.
        JsonObject params = new JsonParser().parse(new JsonParser().parse(complain.getStringExtra("IntentHelpKey"))
                .getAsJsonObject().get(JsonObject.class.getName()).getAsString()).getAsJsonObject();
        assertEquals(21, params.get("orderId").getAsLong());
        // id is 9, the order's createUser, not the driver's userId 8.
        assertEquals(9, params.get("id").getAsInt());
        assertEquals(3, params.get("role").getAsInt());
    }

    /** A pull after the first load asks for page 1 again and shows the new answer. */
    @Test
    public void pullReloadsTheList() {
        MainActivity activity = openDriverTab(order(21, ""));
        // Queued after the first load so only the pull can receive order 23.
        backend.answer("order/driverOrderList", "{\"totalPage\":1,\"list\":[" + order(23, "") + "]}");
        int listed = backend.received("order/driverOrderList").size();
        // autoRefresh() returns true when the layout has started a refresh.
        assertTrue(((SmartRefreshLayout) orderTab.findViewById(R.id.refresh_layout)).autoRefresh());
        settle();
        // Exactly one more list request: the pull.
        assertEquals(listed + 1, backend.received("order/driverOrderList").size());
        assertEquals(1, backend.last("order/driverOrderList").json().get("page").getAsInt());
        assertTrue(AppRun.visibleTexts(activity).contains("SJ0023"));
        // Order 21 is gone, so the pull replaces the rows rather than appending to them.
        assertFalse(AppRun.visibleTexts(activity).contains("SJ0021"));
    }

    /** "开启" fetches the command, finds the order's device over BLE, writes it and reports the opening. */
    @Test
    public void opensTheDeviceOverBluetooth() {
        // Fine location is granted before the tab opens; the test never answers a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // workStatus 1 is what shows the open area checked below.
        openDriverTab(order(21, ",\"workStatus\":1"));
        // The command string is passed through as the open_deviced answer; open_success gets an
        // empty answer.
        backend.answer("driver/open_deviced", "\"A55A0101\"").answer("driver/open_success", "\"\"");
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.cl_apply_open).getVisibility());

        // EQ-9 differs from the order's equipmentId EQ-7, and with it the scan ends in the
        // not-found toast.
        BleManager.deviceNameInRange = "EQ-9";
        tap(row(0).findViewById(R.id.tv_open));
        assertEquals(21, backend.last("driver/open_deviced").json().get("order_id").getAsLong());
        // Advances the main looper ten seconds, by which point the scan has given up, so no
        // open_success request has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("没有扫描到相关的蓝牙设备", lastToast());
        assertEquals(null, backend.last("driver/open_success"));

        // With the default null name, the same tap opens the device, reports order 21 and reloads
        // the list exactly once.
        BleManager.deviceNameInRange = null;
        int listed = backend.received("order/driverOrderList").size();
        tap(row(0).findViewById(R.id.tv_open));
        assertEquals(21, backend.last("driver/open_success").json().get("order_id").getAsLong());
        assertEquals("设备开启成功", lastToast());
        assertEquals(listed + 1, backend.received("order/driverOrderList").size());
    }
}

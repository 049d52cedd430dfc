/*
 * Opens the add-driver screen with the extras that openFor builds. It checks the driver list the
 * screen loads and the current-drivers line, and that submitting requires a checked driver before
 * order/newDriver is sent and the screen closes.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Add a driver to an order, opened as the order row's menu "新增驾驶员" opens it. */
public class AddDriverWithOrderTest extends JobTest {

    /**
     * The current-drivers line comes from the drivers JSON text and the skill label from the
     * vehicle type. The request carries the picked row's id together with the order id.
     */
    @Test
    public void addsThePickedDriverToTheOrder() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        backend.answer("order/driverList", "[{\"id\":71,\"user_name\":\"Zhao Liu\"},{\"id\":72,\"user_name\":\"Sun Qi\"}]");
        backend.answer("order/newDriver", "\"\"");
        AddDriverWithOrderActivity activity = openFor("[{\"userName\":\"Wang Wu\",\"mobile\":\"13900000000\"}]");

        // The list request carries the orderId 61 from the extras.
        assertEquals(61, backend.last("order/driverList").json().get("orderId").getAsLong());
        assertEquals("该笔订单当前驾驶员为：Wang Wu", ((TextView) activity.findViewById(R.id.tv_drivers)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rcv_driver);
        // The skill label joins the vehicle type 汽车吊 with 驾驶员.
        assertEquals("汽车吊驾驶员", ((TextView) list.getChildAt(1).findViewById(R.id.tvSkill)).getText().toString());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_check)).isChecked());

        // With no row checked, submitting shows a toast and sends nothing.
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择驾驶员", lastToast());
        assertNull(backend.last("order/newDriver"));

        // Tapping the llCheck area of row 1 checks that row's box.
        list.getChildAt(1).findViewById(R.id.llCheck).performClick();
        settle();
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        activity.findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject body = backend.last("order/newDriver").json();
        assertEquals(61, body.get("id").getAsLong());
        // Row 1 holds the second driver, so its id 72 is sent as driver.
        assertEquals(72, body.get("driver").getAsInt());
        assertEquals("新增成功", lastToast());
        // A successful add closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** An order with no driver yet ("0人") opens with an empty list of its drivers. */
    @Test
    public void opensForAnOrderWithoutDrivers() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        backend.answer("order/driverList", "[]");
        AddDriverWithOrderActivity activity = openFor("[]");
        // An empty drivers array leaves nothing after the colon.
        assertEquals("该笔订单当前驾驶员为：", ((TextView) activity.findViewById(R.id.tv_drivers)).getText().toString());
    }

    /** Opens the screen as OrderAdapter does: the order's drivers as a JSON text, the order id and its vehicle type name. */
    private AddDriverWithOrderActivity openFor(String drivers) {
        // drivers is stored as a JSON string inside the object, not as a nested array. The whole
        // object is in turn stored as a string under the JsonObject class name in IntentHelpKey.
        JsonObject data = new JsonObject();
        data.addProperty("drivers", drivers);
        data.addProperty("orderId", 61);
        data.addProperty("vehicleType", "汽车吊");
        JsonObject extras = new JsonObject();
        extras.addProperty(JsonObject.class.getName(), data.toString());
        return open(AddDriverWithOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddDriverWithOrderActivity.class).putExtra("IntentHelpKey", extras.toString()));
    }
}

/*
 * Checks the owner's order search. Opening it sends nothing, and an empty number is refused. A
 * padded number is searched trimmed, from page 1, and its order shows. Deleting that order through
 * the confirm dialog sends its id and runs the search again.
 */
package com.syririo.linahu.aliowner.module.order.search.carowner;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The owner's order search (opened from the order tab's search icon, with no extras). */
public class OrderSearchTest extends JobTest {

    /** An empty number is refused; a number lists its orders, whose rows act as in the order tab (delete here). */
    @Test
    public void searchesOrdersByNumberAndDeletesOne() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        backend.answer("order/orderList", "{\"totalPage\":1,\"list\":[{\"id\":31,\"orderNumber\":\"DD0031\",\"createUser\":9,"
                + "\"userName\":\"Li Lei\",\"typeName\":\"挖机\",\"hireType\":0,\"orderState\":1,\"originalOrderState\":5,"
                + "\"orderPayType\":0,\"isManualAheadSettlement\":0,\"showAhead\":0,\"vehicleId\":3,\"driver\":[],"
                + "\"workTime\":{\"data\":{\"date\":\"2024-05-02\"}}}]}");
        backend.answer("order/delete_order", "\"\"");
        OrderSearchActivity activity = open(OrderSearchActivity.class);
        // Opening the screen alone sends no order search.
        assertNull(backend.last("order/orderList"));

        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单编号", lastToast());
        ((EditText) activity.findViewById(R.id.et_order_number)).setText(" DD0031 ");
        activity.findViewById(R.id.tv_search).performClick();
        settle();
        JsonObject body = backend.last("order/orderList").json();
        // The number typed as " DD0031 " is sent trimmed.
        assertEquals("DD0031", body.get("orderNumber").getAsString());
        // A new search always starts from page 1.
        assertEquals(1, body.get("page").getAsInt());
        assertTrue(AppRun.visibleTexts(activity).contains("DD0031"));

        ((RecyclerView) activity.findViewById(R.id.rcv_order)).getChildAt(0).findViewById(R.id.tv_delete_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The delete sends the row's id 31 as order_id.
        assertEquals(31, backend.last("order/delete_order").json().get("order_id").getAsLong());
        // There are two list requests: the search, and the refresh after the delete.
        assertEquals(2, backend.received("order/orderList").size());
    }
}

/*
 * Tests searching ally orders by number. An empty field gives a toast and no request. A typed
 * number goes to order/allyOrderList, and the found order is listed.
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import android.widget.EditText;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllyOrderSearchTest extends JobTest {

    /** The typed order number is searched in order/allyOrderList and the found order is listed. */
    @Test
    public void searchesAllyOrderByNumber() {
        login("{\"authState\":2}");
        backend.answer("order/allyOrderList", "{\"totalPage\":1,\"list\":[{\"orderNumber\":\"AO-20240501\","
                + "\"hireType\":0,\"orderState\":1,\"workTime\":{\"data\":{\"date\":\"2024-05-01\"}}}]}");
        AllyOrderSearchActivity activity = open(AllyOrderSearchActivity.class);

        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单编号", lastToast());

        ((EditText) activity.findViewById(R.id.et_order_number)).setText(" AO-20240501 ");
        activity.findViewById(R.id.tv_search).performClick();
        settle();
        // The number goes in the JSON body as orderNumber, the same endpoint the order list uses.
        assertEquals("AO-20240501", backend.last("order/allyOrderList").json().get("orderNumber").getAsString());
        assertTrue(AppRun.visibleTexts(activity).contains("AO-20240501"));
    }
}

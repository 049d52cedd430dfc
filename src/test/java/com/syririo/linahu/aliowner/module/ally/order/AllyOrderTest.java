/*
 * Tests the ally order list fed by order/allyOrderList. It checks that a row shows its number,
 * state text and amount. It checks that the first load and each status tab send an orderType, and
 * that the search icon starts the search screen.
 */
package com.syririo.linahu.aliowner.module.ally.order;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.ally.order.search.AllyOrderSearchActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllyOrderTest extends JobTest {

    /**
     * orderState 1 is expected to read as the success state, and allyAmount 120.5 as "¥120.50",
     * with two decimals.
     */
    static final String ORDERS = "{\"totalPage\":1,\"list\":[{\"orderNumber\":\"AO-20240501\",\"userName\":\"Zhou\","
            + "\"ownerName\":\"Wang Ltd\",\"hireType\":0,\"orderState\":1,\"allyAmount\":120.5,"
            + "\"workTime\":{\"data\":{\"date\":\"2024-05-01\",\"amBegin\":\"08:00\",\"amEnd\":\"12:00\"}}}]}";

    /** Ally orders of order/allyOrderList are listed; a status tab sends its orderType; search opens the search screen. */
    @Test
    public void listsAllyOrdersByTab() {
        login("{\"authState\":2}");
        backend.answer("order/allyOrderList", ORDERS);

        AllyOrderActivity activity = open(AllyOrderActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("AO-20240501") && texts.contains("交易成功") && texts.contains("¥120.50"));
        // The first load, before any tab is chosen, sends orderType 0.
        assertEquals(0, backend.last("order/allyOrderList").json().get("orderType").getAsInt());

        // The tv_refund tab reloads with orderType 2.
        activity.findViewById(R.id.tv_refund).performClick();
        settle();
        assertEquals(2, backend.last("order/allyOrderList").json().get("orderType").getAsInt());

        activity.findViewById(R.id.iv_search).performClick();
        assertEquals(AllyOrderSearchActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}

/*
 * Opens the order detail for order 11 with the order id passed as a Long through the IntentHelpKey
 * extra. It follows the installment link and checks the installment screen: the request's order
 * id, the three totals and the one installment's status and date range.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DownPaymentDetailTest extends JobTest {

    /** The order detail's installment link shows the totals and the installments of that order. */
    @Test
    public void showsInstallmentsOfTheOrder() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("order/order_stages_list", "{\"total_money\":3000,\"pay_money\":1000,\"surplus_money\":2000,"
                + "\"list\":[{\"money\":1000,\"state\":2,\"statusDesc\":\"已还款\",\"last_time\":\"2030-02-01\","
                + "\"begin_time\":\"2030-01-01\",\"end_time\":\"2030-01-31\"}]}");
        // The order lists open the detail with the order id (a long) through IntentHelper.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("IntentHelpKey", "{\"java.lang.Long\":\"11\"}"));
        // The installment screen gets the order id from the detail's intent.
        detail.findViewById(R.id.tvPayDetail).performClick();

        DownPaymentDetailActivity activity = open(DownPaymentDetailActivity.class, nextStarted(detail));
        // The order id 11 from the Long extra is sent as the order_id query parameter.
        assertEquals("11", backend.last("order/order_stages_list").query("order_id"));
        List<String> texts = AppRun.visibleTexts(activity);
        // These amounts use the half-width ¥ sign, not the full-width ￥ of the other screens. The
        // range is begin_time and end_time joined with a dash.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("¥3000.00", "¥1000.00", "¥2000.00",
                "状态：已还款", "2030-01-01-2030-01-31")));
    }
}

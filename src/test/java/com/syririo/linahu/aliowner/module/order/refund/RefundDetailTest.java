/*
 * Opens the order detail for order 11 through the IntentHelpKey Long extra, then follows its
 * refund link. It checks the id the refund request sends and the shown refund fields. It also
 * checks that the negotiation history link starts ConsultativeHistoryActivity.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.consultative.ConsultativeHistoryActivity;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RefundDetailTest extends JobTest {

    /** The order detail's refund link shows the refund of that order and leads to its negotiation history. */
    @Test
    public void showsRefundOfTheOrder() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // The refund is stubbed as 500 back and 100 deducted from a 600 total, with refundProcess
        // 2.
        backend.answer("order/refundDetail", "{\"refundType\":0,\"refundReason\":\"Rain\",\"refundExplain\":\"Two days lost\","
                + "\"refundAccount\":\"Wallet\",\"applyDate\":\"2030-01-05\",\"refundProcess\":2,\"refundMoney\":500,"
                + "\"deductMoney\":100,\"moneyTotal\":600}");
        // The order lists open the detail with the order id (a long) through IntentHelper.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("IntentHelpKey", "{\"java.lang.Long\":\"11\"}"));
        detail.findViewById(R.id.tvRefundDetail).performClick();

        RefundDetailActivity activity = open(RefundDetailActivity.class, nextStarted(detail));
        // The order id goes in the JSON body as id, not as a query parameter.
        assertEquals(11, backend.last("order/refundDetail").json().get("id").getAsLong());
        List<String> texts = AppRun.visibleTexts(activity);
        // Amounts get the full-width ￥ and two decimals, and refundProcess 2 shows as the success
        // label.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("￥500.00", "￥100.00", "￥600.00", "退款成功",
                "Rain", "Two days lost", "Wallet", "2030-01-05")));
        activity.findViewById(R.id.tv_consultative_history).performClick();
        // Only the started activity's class is checked, so the history screen itself is not opened
        // here.
        assertEquals(ConsultativeHistoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}

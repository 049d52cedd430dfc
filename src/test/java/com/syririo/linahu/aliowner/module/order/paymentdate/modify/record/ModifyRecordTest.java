/*
 * Opens the payment-date list with one order and follows its change-record link. It checks that
 * the records are asked for by that order's original id, and that the record screen shows the
 * order number, the new date, the change date and the ordinal label.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify.record;

import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.paymentdate.modify.ModifyPaymentDateActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyRecordTest extends JobTest {

    /** A row's change-record link shows that order's records, asked by its original order id. */
    @Test
    public void showsChangeRecordsOfTheOrder() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // The record reply has no order number, so "N11" on the record screen must come from the
        // list row.
        backend.answer("order/unPaymentOrderList", "{\"totalPage\":1,\"list\":[{\"order_id\":11,"
                + "\"original_order_id\":101,\"user_id\":5,\"can_modify\":1,\"modify_count\":1,\"order_number\":\"N11\"}]}")
                .answer("order/getModifyPaymentRecord", "[{\"old_payment_date\":\"2030-04-01\","
                        + "\"new_payment_date\":\"2030-05-01\",\"create_time\":\"2030-03-20\"}]");
        ModifyPaymentDateActivity list = open(ModifyPaymentDateActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcvOrder);
        rows.getChildAt(0).findViewById(R.id.tv_ModifyRecord).performClick();

        ModifyRecordActivity activity = open(ModifyRecordActivity.class, nextStarted(list));
        // The records are asked for by original_order_id 101, not order_id 11.
        assertEquals("101", backend.last("order/getModifyPaymentRecord").query("orderId"));
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("订单编号：N11"));
        assertTrue(texts.toString(), texts.contains("2030-05-01"));
        assertTrue(texts.toString(), texts.contains("更改日期：2030-03-20"));
        // This is the label shown for the order's modify_count of 1.
        assertTrue(texts.toString(), texts.contains("第一次"));
    }
}

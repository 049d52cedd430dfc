/*
 * Opens the terminal-fee deduction records for vehicle 30. It checks that the first page is
 * requested for that vehicle and that a record's order number and amount are shown. It then taps
 * the record's order-detail link and checks that the started OrderDetailActivity intent carries
 * the record's id as a Long.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EquipmentFeeDeductTest extends JobTest {

    /** The vehicle's terminal-fee deductions are listed; a record opens its order. */
    @Test
    public void listsDeductionsAndOpensOrder() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // A single record with id 77, which the order link later passes on.
        backend.answer("order/selectEquipmentAmountRecord", "{\"totalPage\":1,\"list\":[{\"id\":77,"
                + "\"orderNumber\":\"DD20260101\",\"deductEquipmentAmount\":12.5,\"hireType\":0,"
                + "\"workTime\":{\"data\":{\"date\":\"2026-01-01\"}}}]}");
        // The detail screens open the records with the vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentFeeDeductRecordActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"30\"}");
        EquipmentFeeDeductRecordActivity activity = open(EquipmentFeeDeductRecordActivity.class, intent);
        JsonObject sent = backend.last("order/selectEquipmentAmountRecord").json();
        assertEquals(30, sent.get("vehicleId").getAsInt());
        // The first request asks for page 1.
        assertEquals(1, sent.get("page").getAsInt());
        assertTrue(AppRun.visibleTexts(activity).contains("DD20260101"));
        // The deduction 12.5 is shown with two decimals after a yuan sign, as ¥12.50.
        assertTrue(AppRun.visibleTexts(activity).contains("¥12.50"));

        RecyclerView list = activity.findViewById(R.id.rcv_record);
        // Row 0 is the single record, and its view holder exists because the list is laid out.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_detail).performClick();
        Intent order = nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The IntentHelper extra keys each value by its class, so the record id travels as a Long,
        // 77, rather than as an Integer.
        assertTrue(order.getStringExtra("IntentHelpKey").contains("\"java.lang.Long\":\"77\""));
    }
}

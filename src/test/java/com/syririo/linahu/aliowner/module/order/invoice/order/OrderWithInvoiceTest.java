/*
 * Checks, under Robolectric, the owner's list of orders to invoice. It logs in and stubs one page
 * of three orders, then opens the list. Going on with nothing picked gives a toast. It then picks
 * the first and third rows and checks the intent that opens MakeInvoiceActivity.
 */
package com.syririo.linahu.aliowner.module.order.invoice.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.invoice.make.MakeInvoiceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// A tall screen, so that every row of the list is laid out.
@Config(qualifiers = "w400dp-h2400dp")
public class OrderWithInvoiceTest extends JobTest {

    /** The picked orders go to the invoice form with their ids and summed amounts. */
    @Test
    public void picksOrdersForAnInvoice() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("invoice/orderList", "{\"totalPage\":1,\"list\":["
                + "{\"order_id\":11,\"order_number\":\"N11\",\"settlement_money\":100,\"tax_money\":6},"
                + "{\"order_id\":12,\"order_number\":\"N12\",\"settlement_money\":50,\"tax_money\":3},"
                + "{\"order_id\":13,\"order_number\":\"N13\",\"settlement_money\":70,\"tax_money\":4}]}");
        OrderWithInvoiceActivity activity = open(OrderWithInvoiceActivity.class);

        activity.findViewById(R.id.btnNext).performClick();
        // With no row picked, the next button stops at the pick-an-order toast and starts nothing.
        assertEquals("请选择需要开票的订单", lastToast());
        RecyclerView rows = activity.findViewById(R.id.rcv_order);
        rows.getChildAt(0).performClick();
        settle();
        // Row 2 is order 13, so order 12 in the middle stays unpicked.
        rows.getChildAt(2).performClick();
        settle();
        activity.findViewById(R.id.btnNext).performClick();

        Intent next = nextStarted(activity);
        assertEquals(MakeInvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("FROM_TYPE", 0));
        // The ids come out in row order as a JSON array, with 12 skipped.
        assertEquals("[11,13]", next.getStringExtra("orderIds"));
        // 100 + 70 is the sum of the settlement money of orders 11 and 13.
        assertEquals(170, next.getDoubleExtra("invoiceMoney", 0), 0.001);
        // 6 + 4 is the sum of the tax money of the two picked orders.
        assertEquals(10, next.getDoubleExtra("taxMoney", 0), 0.001);
    }
}

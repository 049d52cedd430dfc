/*
 * Follows an invoice from the invoice list into its detail, then into the list of orders on that
 * invoice, and on to one order's detail. Each screen is opened with the intent the previous screen
 * started. The invoice id 41 from the list answer is checked in each request.
 */
package com.syririo.linahu.aliowner.module.order.invoice.detail;

import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.module.order.invoice.detail.order.OrderWithCompleteInvoiceActivity;
import com.syririo.linahu.aliowner.module.order.invoice.manager.InvoiceManagerActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InvoiceDetailTest extends JobTest {

    /** An invoice of the list shows its detail, its orders, and an order opens its detail. */
    @Test
    public void showsInvoiceAndItsOrders() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("invoice/list", "{\"taxBalance\":0,\"page\":{\"totalPage\":1,\"list\":[{\"id\":41,"
                + "\"invoice_no\":\"INV-41\"}]}}")
                .answer("invoice/detail", "{\"id\":41,\"invoice_no\":\"INV-41\",\"type\":1,\"from_type\":1,"
                        + "\"state\":1,\"stateDesc\":\"已记账\",\"express_company\":\"SF Express\",\"order_count\":2,"
                        + "\"tax_amount\":6}")
                .answer("invoice/orderListWithInvoice", "{\"totalPage\":1,\"list\":[{\"order_id\":11,"
                        + "\"order_number\":\"N11\"}]}");
        InvoiceManagerActivity list = open(InvoiceManagerActivity.class);
        ((RecyclerView) list.findViewById(R.id.rcvInvoice)).getChildAt(0).performClick();

        InvoiceDetailActivity activity = open(InvoiceDetailActivity.class, nextStarted(list));
        // The detail request carries invoiceId as a query parameter, so it is read back as the
        // text 41. The order list request below sends it as a number in a JSON body instead.
        assertEquals("41", backend.last("invoice/detail").query("invoiceId"));
        List<String> texts = AppRun.visibleTexts(activity);
        // type 1, from_type 1, order_count 2 and tax_amount 6 are shown as 纸质, 订单发票, 2个 and ¥6.00.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("INV-41", "纸质", "订单发票", "已记账",
                "SF Express", "2个", "¥6.00")));

        activity.findViewById(R.id.cl_order_count).performClick();
        OrderWithCompleteInvoiceActivity orders = open(OrderWithCompleteInvoiceActivity.class, nextStarted(activity));
        assertEquals(41, backend.last("invoice/orderListWithInvoice").json().get("invoiceId").getAsLong());
        assertTrue(AppRun.visibleTexts(orders).contains("订单编号：N11"));
        ((RecyclerView) orders.findViewById(R.id.rcv_order)).getChildAt(0).performClick();
        // Only the target of the started intent is checked; the order detail screen itself is not
        // opened.
        assertEquals(OrderDetailActivity.class.getName(), nextStarted(orders).getComponent().getClassName());
    }
}

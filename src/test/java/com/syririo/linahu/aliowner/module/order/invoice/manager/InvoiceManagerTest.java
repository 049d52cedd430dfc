/*
 * Checks the invoice list. The first load sends no state and shows the invoices with the tax
 * balance. The recorded tab reloads the list with state 1 and shows only the invoices in its
 * answer.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InvoiceManagerTest extends JobTest {

    /** The invoices and the tax balance; a status tab asks for that state only. */
    @Test
    public void listsInvoicesByStatus() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("invoice/list", "{\"taxBalance\":12.5,\"page\":{\"totalPage\":1,\"list\":[{\"id\":41,"
                + "\"invoice_no\":\"INV-41\",\"type\":0,\"from_type\":1,\"stateDesc\":\"未记账\"}]}}");
        InvoiceManagerActivity activity = open(InvoiceManagerActivity.class);
        assertFalse(backend.last("invoice/list").json().has("state"));
        List<String> texts = AppRun.visibleTexts(activity);
        // A taxBalance of 12.5 is shown as 12.50.
        assertTrue(texts.toString(), texts.contains("INV-41") && texts.contains("12.50"));

        // The new answer is set before the tab tap so the reload returns only INV-42. The absence
        // of INV-41 afterwards confirms the list was replaced rather than extended.
        backend.answer("invoice/list", "{\"taxBalance\":12.5,\"page\":{\"totalPage\":1,\"list\":[{\"id\":42,"
                + "\"invoice_no\":\"INV-42\",\"type\":1,\"from_type\":0,\"stateDesc\":\"已记账\"}]}}");
        activity.findViewById(R.id.tvRecorded).performClick();
        settle();
        assertEquals(1, backend.last("invoice/list").json().get("state").getAsInt());
        texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("INV-42") && !texts.contains("INV-41"));
    }
}

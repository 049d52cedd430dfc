/*
 * Checks that the application screen's 确认记录 link opens the confirmation records. That screen must
 * request userinvoice/orderList with state 1 and show the returned order's number with a （待返还）
 * label.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;


import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.module.order.userinvoice.apply.UserInvoiceApplyActivity;

import org.junit.Test;

import java.util.List;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserInvoiceListTest extends JobTest {

    /** The confirmation records of the application screen list the confirmed orders (state 1). */
    @Test
    public void showsConfirmedApplications() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // One orderList answer serves both screens, because each asks the same path.
        backend.answer("userinvoice/orderList", "{\"totalPage\":1,\"list\":[{\"order_id\":21,"
                + "\"order_number\":\"N21\",\"tax_amount_with_invoice\":8,\"advance_state\":1}]}");
        UserInvoiceApplyActivity apply = open(UserInvoiceApplyActivity.class);
        withText(apply.getWindow().getDecorView(), "确认记录").performClick();

        // nextStarted(apply) supplies the intent the link fired, so the list opens with exactly
        // the extras the apply screen passed.
        UserInvoiceListActivity activity = open(UserInvoiceListActivity.class, nextStarted(apply));
        assertEquals(1, backend.last("userinvoice/orderList").json().get("state").getAsInt());
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("订单编号：N21") && texts.contains("（待返还）"));
    }
}

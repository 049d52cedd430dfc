/*
 * Checks the payment-date change screen. It loads three unpaid orders, two of user 5 and one of
 * user 6. It checks three rows and opens the date dialog, which refuses an empty date. It confirms
 * today's date, then checks the request body and the reload that follows.
 */
package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;

// A tall screen, so that every row of the list is laid out.
@Config(qualifiers = "w400dp-h2400dp")
public class ModifyPaymentDateTest extends JobTest {

    /**
     * Orders 11 and 12 belong to user 5, and order 13 to user 6. Each row also carries an
     * original_order_id, and that id is the one the request sends.
     */
    private static final String ORDERS = "{\"totalPage\":1,\"list\":["
            + "{\"order_id\":11,\"original_order_id\":101,\"user_id\":5,\"user_name\":\"Wang\",\"can_modify\":1,"
            + "\"payment_date\":\"2020-05-01\",\"modify_count\":1,\"order_number\":\"N11\"},"
            + "{\"order_id\":12,\"original_order_id\":102,\"user_id\":5,\"user_name\":\"Wang\",\"can_modify\":1,"
            + "\"payment_date\":\"2020-05-10\"},"
            + "{\"order_id\":13,\"original_order_id\":103,\"user_id\":6,\"user_name\":\"Li\",\"can_modify\":1,"
            + "\"payment_date\":\"2020-06-01\"}]}";

    /** Orders of one user are checked together and get the date picked in the dialog. */
    @Test
    public void changesPaymentDateOfCheckedOrders() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("order/unPaymentOrderList", ORDERS).answer("order/modifyPaymentDate", "\"\"");
        ModifyPaymentDateActivity activity = open(ModifyPaymentDateActivity.class);
        // The first load asks for 20 orders per page.
        assertEquals(20, backend.last("order/unPaymentOrderList").json().get("pageSize").getAsInt());

        activity.findViewById(R.id.btnModify).performClick();
        // With no order checked, the modify button stops at the pick-an-order toast.
        assertEquals("请选择需要更改还款日期的订单", lastToast());

        RecyclerView rows = activity.findViewById(R.id.rcvOrder);
        // Row 2, user 6's order, is checked first. The request below holds only 101 and 102 after
        // user 5's two rows are checked.
        rows.getChildAt(2).performClick();
        settle();
        rows.getChildAt(0).performClick();
        settle();
        rows.getChildAt(1).performClick();
        settle();
        activity.findViewById(R.id.btnModify).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        dateDialog.findViewById(R.id.tv_sure).performClick();
        // Sure with the date field still empty gives the pick-a-date toast.
        assertEquals("请选择还款日期", lastToast());
        dateDialog.findViewById(R.id.etPaymentDate).performClick();
        // The picker is confirmed without a change, so the date is today.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        dateDialog.findViewById(R.id.tv_sure).performClick();
        settle();

        JsonObject body = backend.last("order/modifyPaymentDate").json();
        // The body lists the original_order_id values of rows 0 and 1, not their order_id.
        assertEquals("[101,102]", body.get("orderIds").toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                body.get("paymentDate").getAsString());
        assertEquals("修改成功", lastToast());
        // A success reloads the list, so the list is asked for twice.
        assertEquals(2, backend.received("order/unPaymentOrderList").size());
    }
}

/*
 * Covers the appealed tab of the appeal screen with canned backend answers. The state filter sends
 * its choice with order/appealList, the first appeal row is cancelled through a confirm dialog,
 * and its order count opens that appeal's order list. Ids flow from the answers into later
 * requests, so the Id 31 in the appealList answer is what the cancel and order list requests must
 * carry.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.appeal.MyAppealActivity;
import com.syririo.linahu.aliowner.module.order.appeal.fragments.order.AppealOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// A tall screen, so that every row of the list is laid out.
@Config(qualifiers = "w400dp-h2400dp")
public class AppealedTest extends JobTest {

    /** My appeals filtered by state; one is cancelled after the confirm, another shows its orders. */
    @Test
    public void filtersCancelsAndOpensAppeals() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // The not-appealed list is answered with no rows, so that tab has nothing to show while
        // the appealed tab is tested.
        backend.answer("order/unAppealOrderList", "{\"totalPage\":0,\"list\":[]}")
                .answer("order/appealList", "{\"totalPage\":1,\"list\":[{\"Id\":31,\"user_name\":\"Wang\","
                        + "\"order_count\":2,\"appeal_state\":0,\"accept_time\":\"\",\"appeal_reason\":\"Paid\"}]}")
                .answer("order/cancelAppeal", "\"\"")
                .answer("order/appealOrderList", "{\"totalPage\":1,\"list\":[{\"order_id\":11,"
                        + "\"order_number\":\"N11\"}]}");
        MyAppealActivity activity = open(MyAppealActivity.class);
        activity.findViewById(R.id.tvAppealed).performClick();
        activity.findViewById(R.id.tv_text).performClick();
        settle();

        RecyclerView states = activity.findViewById(R.id.rcvState);
        // The state row at index 2 is the one the request below reports as appealState 1, so a
        // row's position and the code it sends are not the same number.
        states.getChildAt(2).performClick();
        settle();
        activity.findViewById(R.id.tvSubmitWithAppealed).performClick();
        settle();
        assertEquals(1, backend.last("order/appealList").json().get("appealState").getAsInt());

        View row = ((RecyclerView) activity.findViewById(R.id.rcvAppealed)).getChildAt(0);
        row.findViewById(R.id.tv_cancel_top).performClick();
        // Cancelling goes through a confirm dialog, and its tv_sure is what sends
        // order/cancelAppeal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(31, backend.last("order/cancelAppeal").json().get("appealId").getAsLong());
        assertEquals("撤销成功", lastToast());

        ((RecyclerView) activity.findViewById(R.id.rcvAppealed)).getChildAt(0)
                .findViewById(R.id.tv_order_item).performClick();
        // Tapping the order count starts the appeal's order list. Its request carries the same
        // appeal id 31, and the row shows order_number N11 after its label.
        AppealOrderActivity orders = open(AppealOrderActivity.class, nextStarted(activity));
        assertEquals(31, backend.last("order/appealOrderList").json().get("appealId").getAsLong());
        assertTrue(AppRun.visibleTexts(orders).contains("订单编号：N11"));
    }
}

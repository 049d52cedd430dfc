/*
 * Covers the not-yet-appealed tab. The date filter is validated and then submitted with
 * order/unAppealOrderList, and two rows are checked by tapping them. The appeal dialog then sends
 * their ids to order/appealOrder, together with a typed reason.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.appeal.MyAppealActivity;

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
public class UnAppealTest extends JobTest {

    /** The not-yet-appealed orders, filtered by a date range, are appealed with a reason. */
    @Test
    public void appealsCheckedOrdersWithReason() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("order/appealList", "{\"totalPage\":0,\"list\":[]}")
                .answer("order/unAppealOrderList", "{\"totalPage\":1,\"list\":["
                        + "{\"order_id\":11,\"original_order_id\":101,\"user_id\":5,\"can_modify\":1},"
                        + "{\"order_id\":12,\"original_order_id\":102,\"user_id\":5,\"can_modify\":1}]}")
                .answer("order/appealOrder", "\"\"");
        MyAppealActivity activity = open(MyAppealActivity.class);
        View decor = activity.getWindow().getDecorView();

        // The filter panel is reached through its visible label rather than through an id.
        withText(decor, "筛选").performClick();
        ((EditText) activity.findViewById(R.id.etStartDate)).setText("2020-01-01");
        // With only a start date set, submitting shows the missing-end-date toast instead of
        // filtering.
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择结束日期", lastToast());
        activity.findViewById(R.id.etEndDate).performClick();
        // Confirming the date picker unchanged sets the end date to the picker's initial day,
        // which the request shows to be today.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        activity.findViewById(R.id.tvSubmit).performClick();
        settle();
        JsonObject filter = backend.last("order/unAppealOrderList").json();
        assertEquals("2020-01-01", filter.get("startDate").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                filter.get("endDate").getAsString());

        RecyclerView rows = activity.findViewById(R.id.rcvUnAppeal);
        // Tapping a row checks it, and both rows are checked before the appeal button is pressed.
        rows.getChildAt(0).performClick();
        settle();
        rows.getChildAt(1).performClick();
        settle();
        activity.findViewById(R.id.btnAppeal).performClick();
        // The appeal button opens a reason dialog, and the text typed into etMessage is sent as
        // appealReason.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etMessage)).setText("Paid in cash");
        reason.findViewById(R.id.tv_sure).performClick();
        settle();

        JsonObject body = backend.last("order/appealOrder").json();
        // The ids sent are the original_order_id values 101 and 102, not the rows' order_id values
        // 11 and 12, and they keep the row order.
        assertEquals("[101,102]", body.get("orderIds").toString());
        assertEquals("Paid in cash", body.get("appealReason").getAsString());
        assertEquals("投诉成功", lastToast());
    }
}

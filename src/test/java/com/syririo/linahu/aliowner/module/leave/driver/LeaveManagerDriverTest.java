/*
 * Checks the driver's leave screen. The list shows each request's state as text. The request form
 * checks in order that a start date is set, then that the end is not before the start, and only
 * then sends driverLeave. Dates are chosen through the platform date picker dialog.
 */
package com.syririo.linahu.aliowner.module.leave.driver;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaveManagerDriverTest extends JobTest {

    /** The driver's leave requests are listed and a new one is asked for (dates checked first). */
    @Test
    public void listsAndRequestsLeave() {
        login("{\"roleName\":\"驾驶员\",\"authState\":2}");
        backend.answer("driver/driverLeaveList", "{\"totalPage\":1,\"list\":[{\"state\":1,\"owner\":\"Wang Wu\","
                + "\"leaveBeginDate\":\"2029-05-01\",\"leaveEndDate\":\"2029-05-02\",\"duration\":\"2\",\"reason\":\"Sick\"}]}");
        backend.answer("driver/driverLeave", "\"\"");
        LeaveManagerDriverActivity activity = open(LeaveManagerDriverActivity.class);
        // The label 已准假 appears for the listed request, which has state 1.
        assertTrue(AppRun.visibleTexts(activity).contains("已准假"));

        activity.findViewById(R.id.btn_submit).performClick();
        // With nothing picked, the start date check fails first.
        assertEquals("请选择开始日期", lastToast());
        // Months are zero-based in DatePickerDialog, so (2030, 0, 3) becomes 2030-01-03. An end on
        // day 2 then lies before the start.
        pick(activity, R.id.tv_begin_date, 2030, 0, 3);
        pick(activity, R.id.tv_end_date, 2030, 0, 2);
        ((EditText) activity.findViewById(R.id.et_reason)).setText("Family");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("结束时间不能小于开始时间", lastToast());

        // Picking day 4 again replaces the earlier end date, so the range becomes 01-03 to 01-04.
        pick(activity, R.id.tv_end_date, 2030, 0, 4);
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("{\"leaveBeginDate\":\"2030-01-03\",\"leaveEndDate\":\"2030-01-04\",\"reason\":\"Family\"}",
                backend.last("driver/driverLeave").params);
        assertEquals("提交成功", lastToast());
        // Two list requests show that the list is reloaded after a successful submit.
        assertEquals(2, backend.received("driver/driverLeaveList").size());
    }

    /**
     * Opens the date dialog from the given field, sets the date, and presses the positive button.
     */
    private static void pick(LeaveManagerDriverActivity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the dialog run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

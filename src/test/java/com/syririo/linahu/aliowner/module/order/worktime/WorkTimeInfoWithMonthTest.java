/*
 * Opens the monthly work-schedule screen with an order number packed into the IntentHelpKey extra.
 * It checks that order/listSchedule is asked for that number, and that each date in the visible
 * texts is followed by its morning range and then its afternoon range.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A monthly order's work schedule, opened as an order row's "作业时间" opens it (the order number through IntentHelper). */
public class WorkTimeInfoWithMonthTest extends JobTest {

    /**
     * Day one has both ranges. Day two has only morning times, and its missing afternoon must not
     * be rendered as text.
     */
    @Test
    public void showsTheScheduleDayByDay() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        backend.answer("order/listSchedule", "[{\"date\":\"2024-06-01\",\"amBegin\":\"08:00\",\"amEnd\":\"12:00\","
                + "\"pmBegin\":\"13:00\",\"pmEnd\":\"17:00\"},{\"date\":\"2024-06-02\",\"amBegin\":\"09:00\",\"amEnd\":\"11:30\"}]");
        // The extra is JSON whose key is the value's class name, java.lang.String, and whose value
        // is the order number DD0061.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkTimeInfoWithMonthActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.String\":\"DD0061\"}");
        WorkTimeInfoWithMonthActivity activity = open(WorkTimeInfoWithMonthActivity.class, intent);

        assertEquals("DD0061", backend.last("order/listSchedule").json().get("orderNumber").getAsString());
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.contains("作业时间安排"));
        // Rows are checked by position in the visible text list: the date, then the am range, then
        // the pm range.
        int day1 = texts.indexOf("2024-06-01");
        assertEquals("08:00-12:00", texts.get(day1 + 1));
        assertEquals("13:00-17:00", texts.get(day1 + 2));
        int day2 = texts.indexOf("2024-06-02");
        assertEquals("09:00-11:30", texts.get(day2 + 1));
        // The absent pmBegin/pmEnd of 2024-06-02 must not come out as the literal null-null.
        assertFalse(texts.contains("null-null"));
    }
}

/*
 * Opens a salary detail the way its list link does, with a JsonObject {id 5, type 1} packed into
 * IntentHelpKey. It checks the detail request and the shown name, vehicle type with tonnage, and
 * actual wages. From the detail, the overtime and leave links each start a record screen, opened
 * from the captured intent. The overtime screen asks for the month of extendTime; the leave screen
 * asks for the salary id.
 */
package com.syririo.linahu.aliowner.module.purse.salary.detail;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.purse.salary.leave.LeaveRecordActivity;
import com.syririo.linahu.aliowner.module.purse.salary.overtime.OverTimeRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalaryDetailTest extends JobTest {

    /** A salary's detail adds basic and overtime wages and leads to that month's overtime and leave records. */
    @Test
    public void salaryDetailLeadsToOvertimeAndLeave() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // vehicleType 1 is shown as 汽车吊 joined to the tonnage, giving 汽车吊-25T, and actualWages
        // 3450.5 is shown as 3450.50.
        backend.answer("salary/salaryDetail", "{\"id\":5,\"driverId\":\"12\",\"driverName\":\"Wang Wu\",\"mobile\":\"13800000000\","
                + "\"ownerName\":\"Zhao\",\"vehicleType\":1,\"tonnageModel\":\"25T\",\"basicWages\":3000,\"overtimeWages\":450.5,"
                + "\"actualWages\":3450.5,\"extendTime\":\"2024-06-10 08:00\"}");
        backend.answer("salary/overtimeRecord", "[{\"orderNum\":\"NO7731\",\"overtimeSection\":\"18:00-20:00\",\"duration\":\"2\","
                + "\"address\":\"Site 3\",\"salary\":100}]");
        backend.answer("salary/leaveRecord", "[{\"state\":1,\"leaveBeginDate\":\"2024-06-03\",\"leaveEndDate\":\"2024-06-04\","
                + "\"duration\":\"2\",\"reason\":\"Family matter\"}]");
        // As SalaryHistoryAdapter's detail link starts it (IntentHelper.put2 of {id, type 1}).
        JsonObject ids = new JsonObject();
        ids.addProperty("id", 5);
        ids.addProperty("type", 1);
        // The map's key is JsonObject's class name and its value is ids already serialised to a
        // string, so the extra holds JSON text nested inside JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalaryDetailActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), ids.toString())));
        SalaryDetailActivity detail = open(SalaryDetailActivity.class, intent);

        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Wang Wu") && texts.contains("汽车吊-25T") && texts.contains("3450.50"));
        // The detail request carries the id under the capitalised key Id.
        assertEquals(5, backend.last("salary/salaryDetail").json().get("Id").getAsInt());

        detail.findViewById(R.id.tv_to_over_time_record).performClick();
        OverTimeRecordActivity overtime = open(OverTimeRecordActivity.class, nextStarted(detail));
        assertTrue(AppRun.visibleTexts(overtime).toString(), AppRun.visibleTexts(overtime).contains("NO7731"));
        // extendTime 2024-06-10 08:00 is cut to its year and month, 2024-06, for the overtime
        // query.
        assertEquals("2024-06", backend.last("salary/overtimeRecord").json().get("date").getAsString());

        // The detail screen is still the one clicked, so nextStarted(detail) now yields the leave
        // intent rather than the overtime one.
        detail.findViewById(R.id.tv_to_leave_record).performClick();
        LeaveRecordActivity leave = open(LeaveRecordActivity.class, nextStarted(detail));
        assertTrue(AppRun.visibleTexts(leave).toString(), AppRun.visibleTexts(leave).contains("Family matter"));
        // The leave query is keyed by salary id 5, not by a month.
        assertEquals(5, backend.last("salary/leaveRecord").json().get("id").getAsInt());
    }
}

/*
 * Checks the driver's salary list. It first loads salary/driver/salaryHistory with driverId 0 and
 * shows the rows with two-decimal wages. The owner filter opens a picker whose wheel lists 全部车主
 * followed by the names from salary/ownerList. Picking an owner and pressing 确定 reloads the list
 * with that owner's id.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.syririo.linahu.aliowner.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MySalaryTest extends JobTest {

    /** A driver sees the salaries owners paid, and narrows them to one owner picked from salary/ownerList. */
    @Test
    public void driverSeesOwnSalaryAndFiltersByOwner() {
        login("{\"roleName\":\"司机\",\"authState\":2}");
        backend.answer("salary/driver/salaryHistory", "{\"page\":{\"totalPage\":1,\"list\":[{\"id\":9,\"name\":\"Li Si\","
                + "\"salary\":4000,\"grantSalary\":3900,\"grantDate\":\"2024-06-10\",\"isExtend\":1}]}}");
        backend.answer("salary/ownerList", "[{\"owner_id\":21,\"user_name\":\"Zhao Liu\"}]");
        MySalaryActivity activity = open(MySalaryActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Li Si") && texts.contains("3900.00"));
        // Before any owner is picked, driverId is sent as 0.
        assertEquals(0, backend.last("salary/driver/salaryHistory").json().get("driverId").getAsInt());

        activity.findViewById(R.id.llCarOwner).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker dialog's wheel is located by its type alone.
        NumberPicker wheel = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        assertEquals("[全部车主, Zhao Liu]", Arrays.toString(wheel.getDisplayedValues()));
        // Index 1 is Zhao Liu, whose owner_id 21 is then sent under the key driverId.
        wheel.setValue(1);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        settle();
        JsonObject sent = backend.last("salary/driver/salaryHistory").json();
        assertEquals(21, sent.get("driverId").getAsInt());
        // Two loads are expected: the first open and the filtered reload.
        assertEquals(2, backend.received("salary/driver/salaryHistory").size());
    }
}

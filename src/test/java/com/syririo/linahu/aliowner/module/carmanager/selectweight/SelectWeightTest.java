/*
 * Opens the workable-tonnage screen for truck crane 30, whose own tonnage is 25. It checks that
 * the list is requested by the crane's id and that unticking the 25 row is refused. It then checks
 * that ticking the 70 row sends the checked ids joined by a comma, shows a success toast and
 * closes the screen.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelectWeightTest extends JobTest {

    /** The crane's own tonnage stays chosen; the tonnages picked are sent as "a,b". */
    @Test
    public void changesWorkableTonnages() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // Row 0 (25 t, id 1) matches the crane's tonnage and starts checked, while rows 1 and 2
        // start unchecked.
        backend.answer("vehicle/getWorkTonnage", "[{\"id\":1,\"workTonnage\":\"25\",\"checked\":true},"
                + "{\"id\":2,\"workTonnage\":\"50\",\"checked\":false},{\"id\":3,\"workTonnage\":\"70\",\"checked\":false}]");
        backend.answer("vehicle/tonnageChange", "\"\"");
        // The truck-crane detail opens this screen with {tonnage, id} through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWeightActivity.class)
                .putExtra("IntentHelpKey", "{\"com.google.gson.JsonObject\":\"{\\\"tonnage\\\":\\\"25\\\",\\\"id\\\":30}\"}");
        SelectWeightActivity activity = open(SelectWeightActivity.class, intent);
        // The list request is sent with the id from the JsonObject extra.
        assertEquals(30, backend.last("vehicle/getWorkTonnage").json().get("id").getAsInt());

        RecyclerView list = activity.findViewById(R.id.rcv_weight);
        // Tapping row 0 would untick the crane's own tonnage, so it is refused with a toast and
        // stays checked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCheck).performClick();
        assertEquals("当前车辆吨位为必选吨位", lastToast());
        // Row 2 has id 3, so after this tap the checked ids are 1 and 3.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llCheck).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject sent = backend.last("vehicle/tonnageChange").json();
        assertEquals(30, sent.get("id").getAsInt());
        // workTonnage holds the checked ids, not tonnage values: ids 1 and 3 become "1,3".
        assertEquals("1,3", sent.get("workTonnage").getAsString());
        assertEquals("修改成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}

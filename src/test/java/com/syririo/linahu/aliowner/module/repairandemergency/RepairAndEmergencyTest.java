/*
 * Tests the two-tab vehicle records screen: the emergency tab lists vehicle/emergency/list and the
 * repair tab lists vehicle/repair/list. openRecords registers both lists and both delete paths
 * before opening. page finds a tab's fragment view by type, so clicks stay inside that tab.
 * deleteFirstRow clicks the first delete button there, confirms, and returns the id the request
 * carried. Each test checks that id and a second list load; the repair test also checks that the
 * last dialog has closed.
 */
package com.syririo.linahu.aliowner.module.repairandemergency;

import android.support.v4.app.Fragment;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency.EmergencyFragment;
import com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair.RepairFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1000dp")
public class RepairAndEmergencyTest extends JobTest {

    private RepairAndEmergencyActivity openRecords() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // vehicle_type_id 1 is expected on screen as 汽车吊 and 3 as 挖机, per the tests' text checks.
        backend.answer("vehicle/emergency/list", "{\"totalPage\":1,\"list\":[{\"id\":31,\"vehicle_type_id\":1,"
                + "\"license_plate\":\"JingA-E031\",\"vehicle_tonnage\":\"25T\",\"sequence_number\":\"SN-31\","
                + "\"address\":\"North gate\",\"create_time\":\"2024-06-01 09:00\"}]}");
        backend.answer("vehicle/repair/list", "{\"totalPage\":1,\"list\":[{\"id\":42,\"vehicle_type_id\":3,"
                + "\"license_plate\":\"JingA-R042\",\"vehicle_tonnage\":\"20T\",\"sequence_number\":\"SN-42\","
                + "\"create_time\":\"2024-06-02 10:00\"}]}");
        backend.answer("vehicle/emergency/delete", "\"\"");
        backend.answer("vehicle/repair/delete", "\"\"");
        return open(RepairAndEmergencyActivity.class);
    }

    /**
     * Both tabs' rows use tv_delete, so searches start from one fragment's view; a missing
     * fragment fails the test naming its type.
     */
    private View page(RepairAndEmergencyActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Deletes the row of the page after the confirmation's 确定 and returns the id sent to path. */
    private int deleteFirstRow(View page, String path) {
        // findViewById returns the first tv_delete in the page, here the only row's.
        page.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Reads the id from the latest request sent to path.
        return backend.last(path).json().get("id").getAsInt();
    }

    /** The emergency tab lists vehicle/emergency/list; a confirmed delete sends the id and reloads. */
    @Test
    public void emergencyRecordsListedAndDeleted() {
        RepairAndEmergencyActivity activity = openRecords();
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("JingA-E031") && texts.contains("汽车吊"));

        assertEquals(31, deleteFirstRow(page(activity, EmergencyFragment.class), "vehicle/emergency/delete"));
        // Two emergency list loads are expected: the first and the reload after the delete.
        assertEquals(2, backend.received("vehicle/emergency/list").size());
    }

    /** The repair tab lists vehicle/repair/list; a confirmed delete sends the id, reloads and hides its loading. */
    @Test
    public void repairRecordsListedAndDeleted() {
        RepairAndEmergencyActivity activity = openRecords();
        // Switches to the repair tab before reading texts, so the repair row is among the visible
        // ones.
        activity.findViewById(R.id.tv_repair).performClick();
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("JingA-R042") && texts.contains("挖机"));

        assertEquals(42, deleteFirstRow(page(activity, RepairFragment.class), "vehicle/repair/delete"));
        // Two repair list loads are expected: the first and the reload after the delete.
        assertEquals(2, backend.received("vehicle/repair/list").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the delete's loading dialog is gone
    }
}

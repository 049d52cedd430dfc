/*
 * Checks the modify screen for a stored vehicle. The screen loads vehicle/get_vehicle_data into
 * the form, checks the fields on submit, uploads newly added photos and sends vehicle/update_data.
 * openForVehicle56 builds the launch intent used by both tests, and STORED is the record they
 * load. One test covers an update that appends a photo; the other covers a refused update, after
 * which the loading dialog must be gone.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ModifyLDDInfoTest extends JobTest {

    /**
     * The loaded record. Its "Id" 32 and its photo URLs must reach the update body, and a grid
     * left untouched keeps its stored URL as it is.
     */
    private static final String STORED = "{\"Id\":32,\"engine_number\":\"EN-778\",\"vehicle_tonnage\":\"50T\","
            + "\"province\":\"山东省\",\"city\":\"济南市\",\"area\":\"历下区\",\"address\":\"泉城广场\",\"location\":\"\","
            + "\"logo\":\"http://img/logo.jpg\",\"crawler_crane_photo\":\"http://img/sw.jpg\",\"certificate_photo\":\"http://img/c.jpg\","
            + "\"commercial_insurance_photo\":\"http://img/s.jpg\",\"year_report_photo\":\"http://img/y.jpg\","
            + "\"equipment_photo\":\"http://img/e.jpg\"}";

    /** The crawler crane's data is loaded; an added annual-check photo is uploaded and joined to the stored one. */
    @Test
    public void updatesCrawlerCraneData() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/get_vehicle_data", STORED);
        backend.answer("file/uploadImage", "[\"http://img/y2.jpg\"]");
        backend.answer("vehicle/update_data", "\"ok\"");
        ModifyLDDInfoActivity activity = openForVehicle56();
        EditText engineNo = activity.findViewById(R.id.et_engine_no);
        assertEquals("EN-778", engineNo.getText().toString());

        // Clearing the engine number must block submission with its toast.
        engineNo.setText("");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入发动机号", lastToast());
        engineNo.setText("EN-779");
        ((AdapterView<?>) activity.findViewById(R.id.gv_check_image)).performItemClick(null, 1, 1);
        // The grid click at position 1 opens the photo picker, which pickPhoto answers with a
        // temporary file.
        pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/update_data").json();
        // vehicle_id is the launch id 56 and id is the loaded record's Id 32, so swapping the two
        // fails both checks.
        assertEquals(56, body.get("vehicle_id").getAsInt());
        assertEquals(32, body.get("id").getAsInt());
        assertEquals("http://img/y.jpg,http://img/y2.jpg", body.get("year_report_photo").getAsString());
        assertEquals("http://img/e.jpg", body.get("equipment_photo").getAsString());
    }

    /** A refused update shows the server's message and leaves the form usable (no loading dialog left). */
    @Test
    public void refusedUpdateLeavesTheFormUsable() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/get_vehicle_data", STORED);
        // The update answers with status 500 and the message the screen must show as a toast.
        backend.fail("vehicle/update_data", 500, "资料审核中，暂不能修改");
        ModifyLDDInfoActivity activity = openForVehicle56();
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("资料审核中，暂不能修改", lastToast());
        // The latest dialog is the loading dialog opened for the submit, and it must be dismissed
        // after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The screen reads its arguments from the IntentHelpKey extra: a JSON map from JsonObject's
     * class name to the params JSON string, here {"id":56,"state":0}.
     */
    private ModifyLDDInfoActivity openForVehicle56() {
        JsonObject params = new JsonObject();
        params.addProperty("id", 56);
        params.addProperty("state", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyLDDInfoActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), params.toString())));
        return open(ModifyLDDInfoActivity.class, intent);
    }
}

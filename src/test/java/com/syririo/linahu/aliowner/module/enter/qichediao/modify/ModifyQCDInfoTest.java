/*
 * Opens ModifyQCDInfoActivity for vehicle 55 through the IntentHelpKey extra and checks that it
 * requests vehicle/get_vehicle_data and fills the form from the reply. It then shows that the
 * empty stored driving_license_pohot blocks submission until a photo is added, and checks that the
 * photo is uploaded and the vehicle/update_data body is sent.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class ModifyQCDInfoTest extends JobTest {

    /** The truck crane's data is loaded, a licence photo is added and uploaded, and the data is updated. */
    @Test
    public void updatesTruckCraneData() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        // driving_license_pohot is empty in the stored record, which is what makes the first
        // submit fail.
        backend.answer("vehicle/get_vehicle_data", "{\"Id\":31,\"license_plate\":\"鲁A12345\",\"vehicle_tonnage\":\"25T\","
                + "\"work_tonnage\":\"16T\",\"province\":\"山东省\",\"city\":\"济南市\",\"area\":\"历下区\",\"address\":\"泉城广场\","
                + "\"location\":\"东门\",\"logo\":\"http://img/logo.jpg\",\"car_crane_photo\":\"http://img/sw.jpg\","
                + "\"driving_license_pohot\":\"\",\"insurance_photo\":\"http://img/safe.jpg\"}");
        backend.answer("file/uploadImage", "[\"http://img/licence.jpg\"]");
        backend.answer("vehicle/update_data", "\"ok\"");
        JsonObject params = new JsonObject();
        params.addProperty("id", 55);
        params.addProperty("state", 0);
        // The extra holds a JSON map from JsonObject's class name to the params string
        // {"id":55,"state":0}.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyQCDInfoActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), params.toString())));
        ModifyQCDInfoActivity activity = open(ModifyQCDInfoActivity.class, intent);
        // The load request carries the launch id as its vehicle_id query parameter.
        assertEquals("55", backend.last("vehicle/get_vehicle_data").query("vehicle_id"));
        assertEquals("鲁A12345", ((TextView) activity.findViewById(R.id.et_plate_no)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        // Submission is refused because the stored licence photo is empty.
        assertEquals("请添加行驶证照片", lastToast());
        ((AdapterView<?>) activity.findViewById(R.id.gv_driving_license_image)).performItemClick(null, 0, 0);
        pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/update_data").json();
        // vehicle_id is the launch id 55 and id is the record's Id 31; different values make a
        // swap visible.
        assertEquals(55, body.get("vehicle_id").getAsInt());
        assertEquals(31, body.get("id").getAsInt());
        // With no stored URL to keep, the field holds only the new upload URL.
        assertEquals("http://img/licence.jpg", body.get("driving_license_pohot").getAsString());
        // An untouched photo and the address fields are sent back as they were loaded.
        assertEquals("http://img/sw.jpg", body.get("car_crane_photo").getAsString());
        assertEquals("济南市", body.get("city").getAsString());
    }
}

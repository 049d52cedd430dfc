/*
 * Runs the digger-info edit screen under Robolectric against a scripted backend: it logs in,
 * queues canned answers for the vehicle load, the image upload and the update, and opens the
 * activity with an intent extra. It then checks the loaded fields, the rejected submit without a
 * cover, and the fields of the update body that is finally sent.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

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

public class ModifyWaJiInfoTest extends JobTest {

    /** The digger's data is loaded; without a cover the code asks for one, and a picked cover is uploaded and sent
     *  with the loaded breaker flag. */
    @Test
    public void updatesDiggerData() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        // The empty logo makes the first submit fail, and is_broken "1" is both shown in et_bNK
        // and sent back as 1.
        backend.answer("vehicle/get_vehicle_data", "{\"Id\":34,\"engine_number\":\"EN-215\",\"vehicle_tonnage\":\"SY215\","
                + "\"is_broken\":\"1\",\"province\":\"山东省\",\"city\":\"济南市\",\"area\":\"历下区\",\"address\":\"泉城广场\","
                + "\"location\":\"\",\"logo\":\"\",\"digger_photo\":\"http://img/d.jpg\",\"certificate_photo\":\"http://img/c.jpg\"}");
        backend.answer("file/uploadImage", "[\"http://img/cover.jpg\"]");
        backend.answer("vehicle/update_data", "\"ok\"");
        JsonObject params = new JsonObject();
        params.addProperty("id", 58);
        params.addProperty("state", 0);
        // The extra maps the JsonObject class name to the params string, so id 58 here becomes
        // vehicle_id in the body, while id 34 comes from the loaded record's Id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyWaJiInfoActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), params.toString())));
        ModifyWaJiInfoActivity activity = open(ModifyWaJiInfoActivity.class, intent);
        assertEquals("EN-215", ((TextView) activity.findViewById(R.id.et_engine_no)).getText().toString());
        assertEquals("具备", ((TextView) activity.findViewById(R.id.et_bNK)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请添加封面图片", lastToast());
        ((AdapterView<?>) activity.findViewById(R.id.gv_coverImage)).performItemClick(null, 0, 0);
        pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        activity.findViewById(R.id.btn_submit).performClick();
        // Lets the upload and the update calls finish before the toast and the request body are
        // read.
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/update_data").json();
        assertEquals(58, body.get("vehicle_id").getAsInt());
        assertEquals(34, body.get("id").getAsInt());
        assertEquals(1, body.get("is_broken").getAsInt());
        // The logo comes from the upload answer, while digger_photo keeps the loaded URL.
        assertEquals("http://img/cover.jpg", body.get("logo").getAsString());
        assertEquals("http://img/d.jpg", body.get("digger_photo").getAsString());
    }
}

/*
 * Fills the digger entry form and checks the validation order and the request body. The test logs
 * in, registers canned replies for the tonnage list, the image upload and the entry, and opens the
 * screen. It chooses a model from the dialog and answers the breaker question. It then adds one
 * photo to each of three grids, picks an address and submits.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.syririo.linahu.aliowner.AppRun.tapText;
import static org.junit.Assert.assertEquals;

public class WaJiEnterTest extends JobTest {

    /** A digger is entered with engine number, model, breaker hammer, three photo groups and an address. */
    @Test
    public void entersADigger() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":4,\"vehicleTonnage\":\"SY215\"}]");
        backend.answer("file/uploadImage", "[\"http://img/w.jpg\"]");
        backend.answer("vehicle/diggingEnter", "{}");
        WaJiEnterActivity activity = open(WaJiEnterActivity.class);

        ((EditText) activity.findViewById(R.id.et_engine_no)).setText("EN-215");
        activity.findViewById(R.id.et_car_type_no).performClick();
        settle();
        // The model list is asked for with type 3, while the crawler-crane test uses type 2 on the
        // same path.
        assertEquals(3, backend.last("vehicle/listTonnage").json().get("type").getAsInt());
        // Confirming takes the only canned entry, so id 4 is what tonnageModel must carry later.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        activity.findViewById(R.id.btn_submit).performClick();
        // After engine number and model pass, the breaker choice is the next check to fail.
        assertEquals("请选择是否具备破碎锤", lastToast());
        activity.findViewById(R.id.et_BNK).performClick();
        // Confirming the breaker dialog with its default choice leads to isBroken 1 in the body.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Each of the three grids gets one photo, and every upload answers with the same URL, so
        // diggerPhoto is that URL.
        for (int grid : new int[]{R.id.gv_coverImage, R.id.gv_sw, R.id.gv_certificate_img}) {
            ((AdapterView<?>) activity.findViewById(grid)).performItemClick(null, 0, 0);
            pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        }
        activity.findViewById(R.id.ll_map).performClick();
        pickAddress(activity, "山东省", "济南市", "历下区", "泉城广场", 36.66, 117.02);

        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/diggingEnter").json();
        assertEquals("EN-215", body.get("engineNumber").getAsString());
        assertEquals(4, body.get("tonnageModel").getAsInt());
        assertEquals(1, body.get("isBroken").getAsInt());
        assertEquals("http://img/w.jpg", body.get("diggerPhoto").getAsString());
    }
}

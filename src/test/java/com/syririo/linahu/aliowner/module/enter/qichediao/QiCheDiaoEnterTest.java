/*
 * Enters a new vehicle through QiCheDiaoEnterActivity and checks the vehicle/truckCraneEnter body.
 * The form is filled in stages: a tonnage picked from the stubbed list, work tonnages delivered as
 * an activity result, a cover photo sent through file/uploadImage, and an address from
 * pickAddress. An empty submit first shows that the plate number is checked.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.syririo.linahu.aliowner.AppRun.tapText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class QiCheDiaoEnterTest extends JobTest {

    /** A truck crane is entered with tonnage, work tonnage, cover photo and address; the photo is uploaded first. */
    @Test
    public void entersATruckCrane() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":5,\"vehicleTonnage\":\"25T\"}]");
        backend.answer("file/uploadImage", "[\"http://img/cover.jpg\"]");
        backend.answer("vehicle/truckCraneEnter", "{}");
        QiCheDiaoEnterActivity activity = open(QiCheDiaoEnterActivity.class);

        activity.findViewById(R.id.btn_submit).performClick();
        // An empty form fails first on the plate number.
        assertEquals("请输入车牌号", lastToast());
        ((EditText) activity.findViewById(R.id.et_plate_no)).setText("鲁A12345");
        activity.findViewById(R.id.et_weight).performClick();
        // settle lets the vehicle/listTonnage reply reach the wheel before 确定 is tapped, so its
        // only entry, "25T", is chosen.
        settle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("25T", ((TextView) activity.findViewById(R.id.et_weight)).getText().toString());

        activity.findViewById(R.id.et_work_weight).performClick();
        Intent weights = new Intent().putExtra("ids", "3,4").putExtra("weights", "16T,20T");
        // The work-tonnage screen is not run. Its result is delivered directly for the intent the
        // activity started, with request code 199, ids "3,4" and weights "16T,20T".
        shadowOf(activity).receiveResult(nextStarted(activity), 199, weights);
        AdapterView<?> covers = activity.findViewById(R.id.gv_coverImage);
        // Position 0 of the cover grid opens the picker that pickPhoto answers.
        covers.performItemClick(null, 0, 0);
        pickPhoto(activity, photo());
        activity.findViewById(R.id.ll_map).performClick();
        pickAddress(activity, "山东省", "济南市", "历下区", "泉城广场", 36.66, 117.02);

        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/truckCraneEnter").json();
        assertEquals("鲁A12345", body.get("licensePlate").getAsString());
        // tonnageModel is the picked tonnage's id 5, not its text "25T".
        assertEquals(5, body.get("tonnageModel").getAsInt());
        // workTonnage carries the ids from the result, not the weight names.
        assertEquals("3,4", body.get("workTonnage").getAsString());
        // logo is the URL returned by the upload stub, which shows the photo is uploaded before
        // the entry request is built.
        assertEquals("http://img/cover.jpg", body.get("logo").getAsString());
        assertEquals("济南市", body.get("city").getAsString());
    }

    /**
     * Creates a temporary .jpg that holds three bytes, so the picked file is not empty.
     */
    private static File photo() throws Exception {
        File file = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}

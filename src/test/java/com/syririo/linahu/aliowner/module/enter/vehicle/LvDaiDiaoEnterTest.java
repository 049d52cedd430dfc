/*
 * Exercises the crawler-crane entry form by logging in, registering canned replies and opening the
 * screen. It then submits at each stage to read which check fails next. The first test fills every
 * field and checks the entry request. The second uses a tonnage label of 200T to make the
 * superlift row appear, and that row blocks submission until it is answered.
 */
package com.syririo.linahu.aliowner.module.enter.vehicle;

import android.view.View;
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

public class LvDaiDiaoEnterTest extends JobTest {

    /** A crawler crane is entered with engine number, tonnage, the six photo groups and an address. */
    @Test
    public void entersACrawlerCrane() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":9,\"vehicleTonnage\":\"50T\"}]");
        backend.answer("file/uploadImage", "[\"http://img/p.jpg\"]");
        backend.answer("vehicle/crawlerCraneEnter", "{}");
        LvDaiDiaoEnterActivity activity = open(LvDaiDiaoEnterActivity.class);

        // With nothing filled, the first check to fail is the engine number.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入发动机号", lastToast());
        ((EditText) activity.findViewById(R.id.et_engine_no)).setText("EN-778");
        activity.findViewById(R.id.et_weight).performClick();
        settle();
        // The tonnage list is asked for with type 2, while the digger test asks the same path with
        // type 3.
        assertEquals(2, backend.last("vehicle/listTonnage").json().get("type").getAsInt());
        // Confirming the dialog takes the only canned entry, so id 9 is expected later as
        // tonnageModel.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Once engine number and tonnage pass, the next check to fail is the cover image.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请添加封面图片", lastToast());
        // Each grid gets one photo, and the upload path answers every call with the same URL. So
        // the final count of 6 uploads means one upload per grid, and equipmentPhoto holds that
        // single URL.
        for (int grid : new int[]{R.id.gv_coverImage, R.id.gv_swImage, R.id.gv_certificateImage, R.id.gv_safeImage,
                R.id.gv_checkImage, R.id.gv_specialImage}) {
            ((AdapterView<?>) activity.findViewById(grid)).performItemClick(null, 0, 0);
            pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        }
        activity.findViewById(R.id.ll_map).performClick();
        pickAddress(activity, "山东省", "济南市", "历下区", "泉城广场", 36.66, 117.02);

        // The address picked just above is the last field needed, so this submit goes through to
        // crawlerCraneEnter.
        activity.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        assertEquals(6, backend.received("file/uploadImage").size());
        JsonObject body = backend.last("vehicle/crawlerCraneEnter").json();
        assertEquals("EN-778", body.get("engineNumber").getAsString());
        assertEquals(9, body.get("tonnageModel").getAsInt());
        // The superlift row was never answered for 50T, and the flag is expected as 0.
        assertEquals(0, body.get("isSuperlift").getAsInt());
        assertEquals("http://img/p.jpg", body.get("equipmentPhoto").getAsString());
        assertEquals("泉城广场", body.get("address").getAsString());
    }

    /** From 180 tonnes the superlift and tower rows show, and their choices are required. */
    @Test
    public void asksForTheSuperliftChoiceFrom180Tonnes() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":9,\"vehicleTonnage\":\"200T\"}]");
        LvDaiDiaoEnterActivity activity = open(LvDaiDiaoEnterActivity.class);
        ((EditText) activity.findViewById(R.id.et_engine_no)).setText("EN-778");
        activity.findViewById(R.id.et_weight).performClick();
        settle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A 200T label makes the superlift row visible. The test stops at the missing choice
        // without adding photos, because that check comes before the cover image check.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_super_up).getVisibility());

        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择是否具备超起功能", lastToast());
    }
}

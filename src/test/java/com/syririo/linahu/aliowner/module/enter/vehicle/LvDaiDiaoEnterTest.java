package com.syririo.linahu.aliowner.module.enter.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LvDaiDiaoEnterTest extends JobTest {

    /** E3: a crawler crane is entered with engine number, tonnage, the six photo groups and an address. */
    @Test
    public void entersACrawlerCrane() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":9,\"vehicleTonnage\":\"50T\"}]");
        backend.answer("file/uploadImage", "[\"http://img/p.jpg\"]");
        backend.answer("vehicle/crawlerCraneEnter", "{}");
        LvDaiDiaoEnterActivity activity = open(LvDaiDiaoEnterActivity.class);

        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入发动机号", lastToast());
        ((EditText) activity.findViewById(R.id.et_engine_no)).setText("EN-778");
        activity.findViewById(R.id.et_weight).performClick();
        settle();
        assertEquals(2, backend.last("vehicle/listTonnage").json().get("type").getAsInt());
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请添加封面图片", lastToast());
        for (int grid : new int[]{R.id.gv_coverImage, R.id.gv_swImage, R.id.gv_certificateImage, R.id.gv_safeImage,
                R.id.gv_checkImage, R.id.gv_specialImage}) {
            ((AdapterView<?>) activity.findViewById(grid)).performItemClick(null, 0, 0);
            Intent picked = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                    new ArrayList<>(Collections.singletonList(File.createTempFile("photo", ".jpg").getPath())));
            shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, picked);
        }
        activity.findViewById(R.id.ll_map).performClick();
        JsonObject address = new JsonObject();
        address.addProperty("prov", "山东省");
        address.addProperty("city", "济南市");
        address.addProperty("dist", "历下区");
        address.addProperty("getTitle", "泉城广场");
        address.addProperty("latitude", 36.66);
        address.addProperty("longitude", 117.02);
        shadowOf(activity).receiveResult(nextStarted(activity), 99, new Intent().putExtra("addressInfo", address.toString()));

        activity.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        assertEquals(6, backend.received("file/uploadImage").size());
        JsonObject body = backend.last("vehicle/crawlerCraneEnter").json();
        assertEquals("EN-778", body.get("engineNumber").getAsString());
        assertEquals(9, body.get("tonnageModel").getAsInt());
        assertEquals(0, body.get("isSuperlift").getAsInt());
        assertEquals("http://img/p.jpg", body.get("equipmentPhoto").getAsString());
        assertEquals("泉城广场", body.get("address").getAsString());
    }

    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

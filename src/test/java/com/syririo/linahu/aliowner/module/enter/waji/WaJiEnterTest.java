package com.syririo.linahu.aliowner.module.enter.waji;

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

public class WaJiEnterTest extends JobTest {

    /** E5: a digger is entered with engine number, model, breaker hammer, three photo groups and an address. */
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
        assertEquals(3, backend.last("vehicle/listTonnage").json().get("type").getAsInt());
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择是否具备破碎锤", lastToast());
        activity.findViewById(R.id.et_BNK).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        for (int grid : new int[]{R.id.gv_coverImage, R.id.gv_sw, R.id.gv_certificate_img}) {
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

        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/diggingEnter").json();
        assertEquals("EN-215", body.get("engineNumber").getAsString());
        assertEquals(4, body.get("tonnageModel").getAsInt());
        assertEquals(1, body.get("isBroken").getAsInt());
        assertEquals("http://img/w.jpg", body.get("diggerPhoto").getAsString());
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

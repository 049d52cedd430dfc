package com.syririo.linahu.aliowner.module.enter.qichediao;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class QiCheDiaoEnterTest extends JobTest {

    /** E2: a truck crane is entered with tonnage, work tonnage, cover photo and address; the photo is uploaded first. */
    @Test
    public void entersATruckCrane() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":5,\"vehicleTonnage\":\"25T\"}]");
        backend.answer("file/uploadImage", "[\"http://img/cover.jpg\"]");
        backend.answer("vehicle/truckCraneEnter", "{}");
        QiCheDiaoEnterActivity activity = open(QiCheDiaoEnterActivity.class);

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入车牌号", lastToast());
        ((EditText) activity.findViewById(R.id.et_plate_no)).setText("鲁A12345");
        activity.findViewById(R.id.et_weight).performClick();
        settle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("25T", ((TextView) activity.findViewById(R.id.et_weight)).getText().toString());

        activity.findViewById(R.id.et_work_weight).performClick();
        Intent weights = new Intent().putExtra("ids", "3,4").putExtra("weights", "16T,20T");
        shadowOf(activity).receiveResult(nextStarted(activity), 199, weights);
        AdapterView<?> covers = activity.findViewById(R.id.gv_coverImage);
        covers.performItemClick(null, 0, 0);
        Intent picked = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(photo())));
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, picked);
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
        JsonObject body = backend.last("vehicle/truckCraneEnter").json();
        assertEquals("鲁A12345", body.get("licensePlate").getAsString());
        assertEquals(5, body.get("tonnageModel").getAsInt());
        assertEquals("3,4", body.get("workTonnage").getAsString());
        assertEquals("http://img/cover.jpg", body.get("logo").getAsString());
        assertEquals("济南市", body.get("city").getAsString());
    }

    private static String photo() throws Exception {
        File file = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getPath();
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

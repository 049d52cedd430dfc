package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CertificateDriverTest extends JobTest {

    /** C4: a first driver application: stored ID data is filled in, skill and tonnage are picked, the certificate uploaded. */
    @Test
    public void certifiesADriverForASkill() throws Exception {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"roleName\":\"驾驶员\",\"authState\":0}");
        backend.answer("skillsList", "[{\"id\":3,\"skillName\":\"挖机操作手\"}]");
        backend.answer("idcard_info", "{\"idcard_name\":\"赵六\",\"idcard_number\":\"11010519491231002X\","
                + "\"idcard_photo\":\"http://img/f.jpg,http://img/b.jpg\"}");
        backend.answer("vehicle/listTonnage", "[{\"id\":4,\"vehicleTonnage\":\"SY215\"}]");
        backend.answer("file/uploadImage", "[\"http://img/op.jpg\"]");
        backend.answer("driverauth", "\"ok\"");
        JsonObject extra = new JsonObject();
        extra.addProperty("isSwitch", false);
        extra.addProperty("authState", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateDriverActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), extra.toString())));
        CertificateDriverActivity activity = open(CertificateDriverActivity.class, intent);
        assertEquals("赵六", ((TextView) activity.findViewById(R.id.et_realName)).getText().toString());

        activity.findViewById(R.id.et_tonnageModel).performClick();
        assertEquals("请先选择掌握的技能", lastToast());
        activity.findViewById(R.id.et_skill).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        activity.findViewById(R.id.et_tonnageModel).performClick();
        settle();
        assertEquals(3, backend.last("vehicle/listTonnage").json().get("type").getAsInt());
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((AdapterView<?>) activity.findViewById(R.id.gv_operationCertificateImage)).performItemClick(null, 0, 0);
        Intent picked = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(File.createTempFile("photo", ".jpg").getPath())));
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, picked);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择居住地址", lastToast());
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
        assertEquals("身份认证已提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        JsonObject body = backend.last("driverauth").json();
        assertEquals(3, body.get("roleId").getAsInt());
        assertEquals(4, body.get("tonnageModel").getAsInt());
        assertEquals("http://img/f.jpg,http://img/b.jpg", body.get("idcardPhoto").getAsString());
        assertEquals("http://img/op.jpg", body.get("operationCert").getAsString());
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

/*
 * Walks a first driver certification. The launch extra carries isSwitch false and authState 0, and
 * the form fills the real name from the stored idcard_info answer. Skill must be chosen before
 * tonnage, and the tonnage request uses the picked skill id as its type. Submit then checks, in
 * this order, for the operation certificate photo and the living address. Once both are given,
 * driverauth is sent with the tonnage id, the stored ID photos and the uploaded certificate.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import static com.syririo.linahu.aliowner.AppRun.tapText;
import static org.junit.Assert.assertEquals;

public class CertificateDriverTest extends JobTest {

    /** A first driver application: stored ID data is filled in, skill and tonnage are picked, the certificate uploaded. */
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
        // The extra is a JSON map keyed by the JsonObject class name, whose value is the flags
        // object serialised as a string, so the flags are encoded twice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateDriverActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), extra.toString())));
        CertificateDriverActivity activity = open(CertificateDriverActivity.class, intent);
        // The name is filled from the stored idcard_info answer without any photo being picked.
        assertEquals("赵六", ((TextView) activity.findViewById(R.id.et_realName)).getText().toString());

        activity.findViewById(R.id.et_tonnageModel).performClick();
        // Tonnage depends on the chosen skill, so tapping it first only shows a toast.
        assertEquals("请先选择掌握的技能", lastToast());
        activity.findViewById(R.id.et_skill).performClick();
        // Confirms the skill dialog with its preselected entry; skillsList offers a single skill,
        // id 3.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        activity.findViewById(R.id.et_tonnageModel).performClick();
        settle();
        // The tonnage request is filtered by the picked skill: type 3 equals the skill id from
        // skillsList.
        assertEquals(3, backend.last("vehicle/listTonnage").json().get("type").getAsInt());
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        activity.findViewById(R.id.btn_submit).performClick();
        // Skill and tonnage are set, so the first failing check is now the certificate photo; the
        // address check comes after it.
        assertEquals("请上传操作证原件照片", lastToast());
        ((AdapterView<?>) activity.findViewById(R.id.gv_operationCertificateImage)).performItemClick(null, 0, 0);
        pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择居住地址", lastToast());
        activity.findViewById(R.id.ll_map).performClick();
        // Supplies province, city, district, street and coordinates as the map picker's result.
        pickAddress(activity, "山东省", "济南市", "历下区", "泉城广场", 36.66, 117.02);

        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("身份认证已提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        JsonObject body = backend.last("driverauth").json();
        assertEquals(3, body.get("roleId").getAsInt());
        // tonnageModel is the id 4 of the picked tonnage, not its "SY215" label.
        assertEquals(4, body.get("tonnageModel").getAsInt());
        // The stored two-sided ID photo string passes through unchanged and stays comma-joined.
        assertEquals("http://img/f.jpg,http://img/b.jpg", body.get("idcardPhoto").getAsString());
        assertEquals("http://img/op.jpg", body.get("operationCert").getAsString());
    }
}

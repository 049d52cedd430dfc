/*
 * Covers resubmitting owner data after a refusal. get_auth_data supplies the earlier record and
 * its remark, and submit then demands both ID sides. The missing side is picked into the second
 * grid cell and uploaded, and add_auth_data is sent. Its body must keep the loaded record id and
 * role, take the edited phone number, and comma-join the loaded front photo with the new back
 * photo.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;

public class ModifyUserInfoTest extends JobTest {

    /** A refused owner's data is loaded, the missing ID side is added and uploaded, and the data is sent again. */
    @Test
    public void resubmitsOwnerData() throws Exception {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("get_auth_data", "{\"id\":12,\"role_id\":4,\"auth_data_state\":2,\"remark\":\"缺少反面\","
                + "\"idcard_name\":\"王五\",\"idcard_number\":\"11010519491231002X\",\"phone_number\":\"13800001111\","
                + "\"idcard_photo\":\"http://img/front.jpg\",\"province\":\"山东省\",\"city\":\"济南市\",\"area\":\"历下区\","
                + "\"address\":\"泉城广场\",\"location\":\"\",\"latitude\":\"36.66\",\"longitude\":\"117.02\"}");
        backend.answer("file/uploadIdCardImage", "{\"idcard_info\":{\"idcard_name\":\"王五\",\"idcard_number\":\"11010519491231002X\"}}");
        backend.answer("file/uploadImage", "[\"http://img/back.jpg\"]");
        backend.answer("add_auth_data", "\"ok\"");
        ModifyUserInfoActivity activity = open(ModifyUserInfoActivity.class);
        // The remark of the loaded record is shown as the reason for the refusal.
        assertEquals("缺少反面", ((TextView) activity.findViewById(R.id.tv_reason)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        // The loaded record holds a single ID photo, so the two-sided check fires before anything
        // is sent.
        assertEquals("请上传身份证正反两面照片", lastToast());
        ((AdapterView<?>) activity.findViewById(R.id.gv_idCardImage)).performItemClick(null, 1, 1);
        pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        // Lets the upload finish, so the new address is in the grid before submit.
        settle();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13900002222");
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("资料已提交", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        JsonObject body = backend.last("add_auth_data").json();
        assertEquals(4, body.get("role_id").getAsInt());
        // id 12 is taken straight from the loaded record, and role_id 4 likewise, so the
        // resubmission refers to that record.
        assertEquals(12, body.get("id").getAsInt());
        assertEquals("13900002222", body.get("phone_number").getAsString());
        // Order matters here: the loaded photo comes first, then the newly uploaded one, joined by
        // a comma.
        assertEquals("http://img/front.jpg,http://img/back.jpg", body.get("idcard_photo").getAsString());
    }
}

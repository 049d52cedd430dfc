/*
 * Drives the owner certification form end to end. The first test logs in an uncertified owner,
 * picks the company type and hits the missing company-name check. It then picks an ID photo whose
 * server reply fills the ID number, adds a business licence photo, submits, and checks the
 * ownerauth body field by field. The second test opens the form in retry state and expects the
 * refusal remark and the earlier name from authenticationDetails. Both pass the auth state through
 * withAuthState, so the form's loading path follows that value.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CertificateCarOwnerTest extends JobTest {

    /** A company owner certifies; the ID photo is read by the server, both photo groups are uploaded, then sent. */
    @Test
    public void certifiesACompanyOwner() throws Exception {
        // Auth state 0 in the login payload matches the state passed to the form below.
        login("{\"id\":1,\"mobile\":\"13800001111\",\"roleName\":\"车主\",\"authState\":0}");
        backend.answer("file/uploadIdCardImage",
                "{\"idcard_info\":{\"idcard_name\":\"王五\",\"idcard_number\":\"11010519491231002X\"}}");
        // One upload answer serves both photo groups, which is why idcardPhoto and coLicense are
        // later expected to carry the same address.
        backend.answer("file/uploadImage", "[\"http://img/p.jpg\"]");
        backend.answer("ownerauth", "\"ok\"");
        CertificateCarOwnerActivity activity = open(CertificateCarOwnerActivity.class, withAuthState(0));
        // With auth state 0 the form counts as new, so no earlier details may be fetched.
        assertTrue(backend.received("authenticationDetails").isEmpty());

        activity.findViewById(R.id.rb_company).performClick();
        ((EditText) activity.findViewById(R.id.et_realName)).setText("王五");
        // Submitting with a name but no company name must stop at the company-name check, before
        // any photo is demanded.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入公司名称", lastToast());
        ((EditText) activity.findViewById(R.id.et_companyName)).setText("齐鲁吊装");
        pickPhoto(activity, R.id.gv_idCardImage);
        // settle lets the ID-photo upload finish, so the number recognised by the server lands in
        // et_idCardNo before it is read.
        settle();
        assertEquals("11010519491231002X", ((TextView) activity.findViewById(R.id.et_idCardNo)).getText().toString());
        pickPhoto(activity, R.id.gv_businessLicenceImage);

        // Both photo groups now hold an image, so this submit passes every check and sends
        // ownerauth.
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("身份认证已提交", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        JsonObject body = backend.last("ownerauth").json();
        // The company radio choice made above is expected to map to roleId 5.
        assertEquals(5, body.get("roleId").getAsInt());
        assertEquals("齐鲁吊装", body.get("coName").getAsString());
        // The phone number comes from the login payload; no field for it is typed in this test.
        assertEquals("13800001111", body.get("phoneNumber").getAsString());
        assertEquals("http://img/p.jpg", body.get("idcardPhoto").getAsString());
        assertEquals("http://img/p.jpg", body.get("coLicense").getAsString());
    }

    /** Retry: after a refusal the earlier data and the reason are loaded again. */
    @Test
    public void retryShowsTheRefusalReason() {
        // Auth state 3, both here and in the Intent, puts the form in retry mode, which loads
        // authenticationDetails.
        login("{\"id\":1,\"mobile\":\"13800001111\",\"roleName\":\"车主\",\"authState\":3}");
        backend.answer("authenticationDetails", "{\"roleId\":4,\"auditingState\":2,\"remark\":\"照片不清晰\","
                + "\"idcardName\":\"王五\",\"idcardNumber\":\"11010519491231002X\",\"phoneNumber\":\"13800001111\","
                + "\"idcardPhoto\":\"http://img/id.jpg\",\"city\":\"\",\"address\":\"\",\"location\":\"\"}");
        CertificateCarOwnerActivity activity = open(CertificateCarOwnerActivity.class, withAuthState(3));
        // The remark of the earlier record is shown as the refusal reason.
        assertEquals("照片不清晰", ((TextView) activity.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals("王五", ((TextView) activity.findViewById(R.id.et_realName)).getText().toString());
    }

    /**
     * Wraps the auth state in the IntentHelpKey extra as a JSON map keyed by the Integer class
     * name, with the value as a string. For example, 3 becomes {"java.lang.Integer":"3"}.
     */
    private static Intent withAuthState(int authState) {
        return new Intent(RuntimeEnvironment.getApplication(), CertificateCarOwnerActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(Integer.class.getName(), "" + authState)));
    }

    /**
     * Clicks the first cell of the given photo grid to start picking, then passes a fresh, empty
     * temp file to the inherited pickPhoto as the chosen image.
     */
    private void pickPhoto(Activity activity, int grid) throws Exception {
        ((AdapterView<?>) activity.findViewById(grid)).performItemClick(null, 0, 0);
        pickPhoto(activity, File.createTempFile("photo", ".jpg"));
    }
}

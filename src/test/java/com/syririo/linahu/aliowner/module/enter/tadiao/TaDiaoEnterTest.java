/*
 * Enters a vehicle through TaDiaoEnterActivity and checks the vehicle/townerEnter body. Choosing
 * the model from the stubbed vehicle/listTonnage triggers vehicle/towerDetail for that id, and its
 * data is shown on the form. Three photo grids each get an uploaded photo, and pickAddress
 * supplies the location. An empty submit first shows that the certificate number is checked.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.syririo.linahu.aliowner.AppRun.tapText;
import static org.junit.Assert.assertEquals;

public class TaDiaoEnterTest extends JobTest {

    /** A tower crane is entered; picking the model shows its tower data, photos are uploaded, then submitted. */
    @Test
    public void entersATowerCrane() throws Exception {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listTonnage", "[{\"id\":3,\"vehicleTonnage\":\"QTZ80\"}]");
        backend.answer("vehicle/towerDetail", "{\"id\":3,\"armLength\":60,\"ratedWeight\":8}");
        backend.answer("file/uploadImage", "[\"http://img/t.jpg\"]");
        backend.answer("vehicle/townerEnter", "{}");
        TaDiaoEnterActivity activity = open(TaDiaoEnterActivity.class);

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入合格证编号", lastToast());
        ((EditText) activity.findViewById(R.id.et_certificateNo)).setText("HG-2020-1");
        activity.findViewById(R.id.et_carTypeNo).performClick();
        // The first settle loads the model list for the wheel; the second, after 确定, lets the
        // towerDetail request finish.
        settle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
        // The detail request carries the chosen model's id 3.
        assertEquals(3, backend.last("vehicle/towerDetail").json().get("id").getAsInt());
        // armLength 60 from the detail reply is shown as the text "60".
        assertEquals("60", ((TextView) activity.findViewById(R.id.tv_armLength)).getText().toString());
        // Each grid gets one photo, and the single upload stub answers with the same URL for each
        // one, so only tadiaoPhoto is checked below.
        for (int grid : new int[]{R.id.gv_coverImage, R.id.gv_sw, R.id.gv_certificate_img}) {
            ((AdapterView<?>) activity.findViewById(grid)).performItemClick(null, 0, 0);
            pickPhoto(activity, File.createTempFile("photo", ".jpg"));
        }
        activity.findViewById(R.id.ll_map).performClick();
        pickAddress(activity, "山东省", "济南市", "历下区", "泉城广场", 36.66, 117.02);

        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject body = backend.last("vehicle/townerEnter").json();
        assertEquals("HG-2020-1", body.get("certificateNumber").getAsString());
        // tonnageModel is the chosen model's id 3 from the tonnage list, not its name.
        assertEquals(3, body.get("tonnageModel").getAsInt());
        assertEquals("http://img/t.jpg", body.get("tadiaoPhoto").getAsString());
        assertEquals("济南市", body.get("city").getAsString());
    }
}

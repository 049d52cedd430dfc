/*
 * Files a complaint against the driver's owner. The owner screen's complain button supplies the
 * Intent for ComplainActivity, whose submit first demands text and then at least one picture or
 * video. A non-empty photo is then picked and submitted: the picture goes up as a multipart
 * upload, and perfor/emitComplaint carries the owner id, receiving role, reason and picture
 * address. The screen then toasts and finishes.
 */
package com.syririo.linahu.aliowner.module.complain.add;

import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carowner.MyCarOwnerActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ComplainTest extends JobTest {

    /** A driver complains about his owner with a picture ("请输入投诉内容" and the evidence rule first): perfor/emitComplaint, "提交成功". */
    @Test
    public void filesAComplaintWithAPicture() throws Exception {
        login("{\"roleName\":\"驾驶员\",\"authState\":2}");
        // Owner id 8 here becomes complaintId in the complaint body.
        backend.answer("driver/myOwnerInfo", "{\"id\":8,\"userName\":\"Wang Wu\"}");
        backend.answer("file/uploadImage", "[\"http://img/a.jpg\"]");
        backend.answer("perfor/emitComplaint", "\"\"");
        MyCarOwnerActivity owner = open(MyCarOwnerActivity.class);
        owner.findViewById(R.id.btnComplain).performClick();
        // The complaint screen is opened with the exact Intent the owner screen started, so
        // whatever that screen put into it is present.
        ComplainActivity activity = open(ComplainActivity.class, nextStarted(owner));

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入投诉内容", lastToast());
        ((EditText) activity.findViewById(R.id.et_msg)).setText("Wages unpaid for two months");
        activity.findViewById(R.id.btn_submit).performClick();
        // Text alone is not enough; evidence of at least one kind is required.
        assertEquals("投诉证据图片和投诉视频不能都为空", lastToast());

        GridView grid = activity.findViewById(R.id.gv_image);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        File photo = File.createTempFile("evidence", ".jpg");
        // Writes three bytes, so the picked file is not empty.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickPhoto(activity, photo);
        activity.findViewById(R.id.btn_submit).performClick();
        settle();

        assertTrue(backend.last("file/uploadImage").multipart);
        JsonObject body = backend.last("perfor/emitComplaint").json();
        // complaintId is the owner id from driver/myOwnerInfo, carried over from the owner screen.
        assertEquals(8, body.get("complaintId").getAsInt());
        // receivedRole is expected as 1 on this path from the owner screen.
        assertEquals(1, body.get("receivedRole").getAsInt());
        assertEquals("Wages unpaid for two months", body.get("reason").getAsString());
        assertEquals("http://img/a.jpg", body.get("evidencePicture").getAsString());
        assertEquals("提交成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}

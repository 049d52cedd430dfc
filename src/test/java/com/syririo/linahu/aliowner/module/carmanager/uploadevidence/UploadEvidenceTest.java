/*
 * Opens the evidence screen for vehicle 31, which moves from repair (oldStatus 1) back to status
 * 0, and checks that submitting with no picture or video is refused. It then picks a picture by
 * answering the picker's result with a Matisse path list and submits. It checks that the picture
 * is uploaded as multipart, that the returned URL is sent as image with the status change and with
 * no video field, and that the screen closes.
 */
package com.syririo.linahu.aliowner.module.carmanager.uploadevidence;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadEvidenceTest extends JobTest {

    /** Evidence needs a picture or a video; the picked picture is uploaded and sent with the state change. */
    @Test
    public void uploadsPictureAndReturnsToNormal() throws Exception {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("file/uploadImage", "[\"http://img/evidence1.jpg\"]");
        backend.answer("vehicle/vehicleStatusChange", "\"\"");
        // A detail screen in repair state opens this screen with {id, status 0, oldStatus} through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadEvidenceActivity.class)
                .putExtra("IntentHelpKey", "{\"com.google.gson.JsonObject\":\"{\\\"id\\\":31,\\\"status\\\":0,\\\"oldStatus\\\":1}\"}");
        UploadEvidenceActivity activity = open(UploadEvidenceActivity.class, intent);
        // Submitting before any media is picked is refused with a toast.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("图片和视频不能都为空", lastToast());

        GridView grid = activity.findViewById(R.id.gv_image);
        // Tapping the first grid cell starts the picker, and nextStarted captures that intent so
        // the test can answer it.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = nextStarted(activity);
        // A temp file with a few bytes is written so that the upload has a real file at the path
        // to read.
        File photo = File.createTempFile("evidence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The result is sent back with the picker's own intent and RESULT_OK, carrying the path
        // list under Matisse's selection key.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        // The picture goes up as a multipart upload before the status change is sent.
        assertTrue(backend.last("file/uploadImage").multipart);
        JsonObject sent = backend.last("vehicle/vehicleStatusChange").json();
        assertEquals(31, sent.get("id").getAsInt());
        assertEquals(0, sent.get("status").getAsInt());
        // image is the URL from the upload answer, and no video field is sent because no video was
        // picked.
        assertEquals("http://img/evidence1.jpg", sent.get("image").getAsString());
        assertFalse(sent.has("video"));
        assertEquals("提交成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}

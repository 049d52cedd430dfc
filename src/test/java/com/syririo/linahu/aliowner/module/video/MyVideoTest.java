/*
 * Covers the my-videos screen; both tests start from openVideos(), which logs in, answers the list
 * and count requests with two videos and opens the screen. One test enters edit mode and checks
 * that delete with nothing checked is refused. It then checks the second video and confirms,
 * expecting only its id to be sent. The other goes to the publish screen and feeds back a recorded
 * file as the camera's result. It then expects the multipart upload and the release request with
 * the title and the uploaded URL. Both end by counting two video/videoLoad requests: the first on
 * open, the second a reload.
 */
package com.syririo.linahu.aliowner.module.video;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.video.add.PublicVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyVideoTest extends JobTest {

    /**
     * The answers are registered before open(), because the grid and the count label are asserted
     * straight after it with no settle().
     */
    private MyVideoActivity openVideos() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("video/videoLoad", "{\"totalPage\":1,\"list\":[{\"id\":3,\"title\":\"Lift one\",\"cover\":\"c3.jpg\","
                + "\"video\":\"v3.mp4\"},{\"id\":8,\"title\":\"Lift two\",\"cover\":\"c8.jpg\",\"video\":\"v8.mp4\"}]}");
        // videoCount 2 is the number the 我的发布 2 label is expected to show.
        backend.answer("video/videoReleateCount", "{\"videoCount\":2,\"collectCount\":5}");
        return open(MyVideoActivity.class);
    }

    /** My published videos and counts are shown; in edit mode the checked ones are deleted. */
    @Test
    public void myVideosShownAndCheckedOnesDeleted() {
        MyVideoActivity activity = openVideos();
        backend.answer("video/videoDelete", "\"\"");
        assertTrue(AppRun.visibleTexts(activity).contains("我的发布 2"));
        // The list request carries type 0, and the delete request below is expected to send the
        // same type.
        assertEquals(0, backend.last("video/videoLoad").json().get("type").getAsInt());
        RecyclerView grid = activity.findViewById(R.id.rcv_video);
        assertEquals(2, grid.getChildCount());

        // tv_text switches to edit mode; with nothing checked, tvDelete only gives the toast
        // below.
        activity.findViewById(R.id.tv_text).performClick();
        activity.findViewById(R.id.tvDelete).performClick();
        assertEquals("请选择要删除的消息", lastToast());

        // Child 1 is the second row, id 8. So the body's ids, compared as JSON text, must be [8].
        grid.getChildAt(1).performClick();
        activity.findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject sent = backend.last("video/videoDelete").json();
        assertEquals("[8]", sent.get("ids").toString());
        assertEquals(0, sent.get("type").getAsInt());
        assertEquals("删除成功", lastToast());
        assertEquals(2, backend.received("video/videoLoad").size());
    }

    /** Publishing a recorded video uploads it, releases it with its title, and the list reloads. */
    @Test
    public void publishVideoFromMyVideos() throws Exception {
        MyVideoActivity list = openVideos();
        // The upload answer's videoPath is the value the release request is expected to carry as
        // video.
        backend.answer("file/uploadVideo", "{\"videoPath\":\"http://127.0.0.1/v9.mp4\",\"imagePath\":\"http://127.0.0.1/c9.jpg\"}");
        backend.answer("video/releaseVideo", "\"\"");
        list.findViewById(R.id.tvAdd).performClick();
        PublicVideoActivity add = open(PublicVideoActivity.class, nextStarted(list));

        // Publishing before a title is typed is refused first.
        add.findViewById(R.id.btn_publish).performClick();
        assertEquals("请输入视频标题", lastToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("Tower crane climb");
        add.findViewById(R.id.iv_video).performClick();
        // Tapping the video area must start a video capture intent, and the test answers that
        // intent itself below.
        Intent camera = nextStarted(add);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // A temporary .mp4 file with three bytes is written, so the result points at an existing
        // file.
        File recorded = File.createTempFile("climb", ".mp4");
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});
        // The file's path is wrapped in a LocalMedia list under PictureSelector's result key, the
        // extra the publish screen reads.
        Intent result = new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(new LocalMedia(recorded.getPath()))));
        // Robolectric delivers RESULT_OK with that list to the publish screen as the answer to the
        // captured camera intent.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, result);
        add.findViewById(R.id.btn_publish).performClick();
        settle();

        // The upload is expected to go as a multipart request.
        assertTrue(backend.last("file/uploadVideo").multipart);
        JsonObject sent = backend.last("video/releaseVideo").json();
        assertEquals("Tower crane climb", sent.get("title").getAsString());
        assertEquals("http://127.0.0.1/v9.mp4", sent.get("video").getAsString());
        assertEquals("发布成功", lastToast());
        assertTrue(add.isFinishing());
        assertEquals(2, backend.received("video/videoLoad").size());
    }
}

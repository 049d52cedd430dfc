/*
 * Opens the task detail screen for each task kind from a hand-built intent and gives it a canned
 * server answer. It then checks the visible texts and the id sent to the server. In these tests
 * TYPE 1 in the intent pairs with vehicle/emergency/info and the 抢险任务 title, and TYPE 0 with
 * vehicle/repair/info and 报修任务. The emergency test also follows the answer's video URL into the
 * player screen.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.detail;

import android.content.Intent;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.video.play.PlayVideoSingleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskDetailTest extends JobTest {

    /** An emergency task's detail comes from vehicle/emergency/info, and its video plays in PlayVideoSingleActivity. */
    @Test
    public void emergencyTaskDetailPlaysItsVideo() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // The answer is registered before open(). The request is checked right after open(), with
        // no settle() call between, so by then the request has been made.
        backend.answer("vehicle/emergency/info", "{\"id\":31,\"vehicle_type_id\":1,\"license_plate\":\"JingA-E031\","
                + "\"vehicle_tonnage\":\"25T\",\"sequence_number\":\"SN-31\",\"address\":\"North gate\","
                + "\"create_time\":\"2024-06-01 09:00\",\"upload_time\":\"2024-06-01 10:00\","
                + "\"cover\":\"http://127.0.0.1/c.jpg\",\"video\":\"http://127.0.0.1/v31.mp4\"}");
        // As EmergencyAdapter's row starts it (IntentHelper.put2 of {id, TYPE 1}).
        JsonObject ids = new JsonObject();
        ids.addProperty("id", 31);
        ids.addProperty("TYPE", 1);
        // The extra under IntentHelpKey is a Gson map from the JsonObject class name to the ids
        // object held as a string, so the ids are encoded twice. Here it is
        // {"com.google.gson.JsonObject":"{\"id\":31,\"TYPE\":1}"}.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), ids.toString())));
        TaskDetailActivity detail = open(TaskDetailActivity.class, intent);

        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("抢险任务") && texts.contains("JingA-E031") && texts.contains("SN-31"));
        // The request body's id must match the 31 put into the intent.
        assertEquals(31, backend.last("vehicle/emergency/info").json().get("id").getAsInt());

        // Clicking the video area starts the player, and nextStarted(detail) hands that intent to
        // open().
        detail.findViewById(R.id.cl_video).performClick();
        PlayVideoSingleActivity player = open(PlayVideoSingleActivity.class, nextStarted(detail));
        VideoView video = player.findViewById(R.id.video_view);
        // Robolectric's VideoView shadow keeps the URI the player set, so the answer's video URL
        // must arrive there unchanged through the intent.
        assertEquals("http://127.0.0.1/v31.mp4", shadowOf(video).getVideoURIString());
    }

    /** A repair task without a video comes from vehicle/repair/info and shows the no-video hint. */
    @Test
    public void repairTaskWithoutVideoShowsHint() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // The answer has no video field and a null cover, which is the case the 暂无视频 hint below is
        // checked against.
        backend.answer("vehicle/repair/info", "{\"id\":32,\"vehicle_type_id\":1,\"license_plate\":\"JingA-R032\",\"cover\":null}");
        JsonObject ids = new JsonObject();
        ids.addProperty("id", 32);
        // TYPE 0 here, against 1 in the emergency test, goes with the repair endpoint asserted
        // below.
        ids.addProperty("TYPE", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(JsonObject.class.getName(), ids.toString())));
        TaskDetailActivity detail = open(TaskDetailActivity.class, intent);

        List<String> texts = AppRun.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("报修任务") && texts.contains("暂无视频") && texts.contains("报修过程的真实视频"));
        assertEquals(32, backend.last("vehicle/repair/info").json().get("id").getAsInt());
    }
}

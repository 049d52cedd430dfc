/*
 * Reads the JsonObject that IntentHelper carried in, takes its "path" and plays it in a VideoView
 * with a MediaController anchored to that view. Playback begins once the player reports it is
 * prepared, and the back image finishes the activity.
 */
package com.syririo.linahu.aliowner.module.video.play;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.util.IntentHelper;

/**
 * Plays one video full screen. The launching intent carries a JsonObject with "path" (the video
 * URL) and "cover" (its cover image, not needed for playing).
 */
public class PlayVideoSingleActivity extends BaseActivitySimple {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video_single);
        initView();
    }

    public void initView() {
        JsonObject params = IntentHelper.from(this).get(JsonObject.class);
        // JsonObject.get returns null for a missing key, so a launch without "path" throws here.
        String path = params.get("path").getAsString();

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());

        videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(path));
        // Starting in the prepared callback, not right after setVideoURI, waits until the source
        // can actually play.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released while the view still exists, before the base class tears down the
        // activity.
        videoView.stopPlayback();
        super.onDestroy();
    }
}

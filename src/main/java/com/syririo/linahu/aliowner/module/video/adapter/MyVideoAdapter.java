/*
 * Binds each video to a grid cell showing its cover, with a check box that appears only in edit
 * mode. The adapter holds the edit flag and the checked listener. Each view holder reads both from
 * its adapter when bound and when tapped. In edit mode a tap flips the video's own checked flag,
 * updates the box and reports the position and new state. Otherwise a tap opens the player with
 * the video's cover and path.
 */
package com.syririo.linahu.aliowner.module.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;

import java.util.List;

/**
 * Grid of my published or collected videos. Normally a tap plays the video; in edit mode every
 * cell shows a check box and a tap reports the cell's new checked state to the listener, which
 * stores it on the video (the box is drawn from Video.isChecked()).
 */
public class MyVideoAdapter extends BaseRecyclerAdapter<Video, MyVideoAdapter.MyVideoViewHolder> {

    private boolean editMode;
    private OnCheckedListener onCheckedListener;

    /**
     * Only stores the flag. The box's visibility changes when a cell is bound again, while a tap
     * reads the flag at tap time.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * setVideos hands the list to the base setData, and addVideos hands it to addData.
     */
    public void setVideos(List<Video> videos) {
        setData(videos);
    }

    public void addVideos(List<Video> videos) {
        addData(videos);
    }

    @Override
    protected MyVideoViewHolder createViewHolder(ViewGroup parent) {
        // Each holder gets this adapter so it reads editMode and the listener as they are now, not
        // as they were at creation.
        return new MyVideoViewHolder(parent, this);
    }

    /**
     * Told the position and the new checked state after each tap in edit mode; the video's flag
     * has already changed when it is called.
     */
    public interface OnCheckedListener {
        void onChecked(int position, boolean checked);
    }

    public static final class MyVideoViewHolder extends BaseViewHolder2<Video> {
        private final MyVideoAdapter adapter;
        private final ImageView ivCover;
        private final CheckBox cbCheck;

        public MyVideoViewHolder(ViewGroup parent, MyVideoAdapter adapter) {
            super(parent);
            this.adapter = adapter;
            View itemView = getItemView();
            ivCover = itemView.findViewById(R.id.iv_cover);
            cbCheck = itemView.findViewById(R.id.cb_check);
            // The cell takes the tap, so the box only shows the state.
            cbCheck.setClickable(false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_video;
        }

        @Override
        public void bind(Video video, int position) {
            GlideUtils.loadCenterCrop(getContext(), video.getCover(), ivCover);
            // Recycled cells are reset here: box visibility follows the current mode and the tick
            // follows the video's stored flag.
            cbCheck.setVisibility(adapter.editMode ? View.VISIBLE : View.GONE);
            cbCheck.setChecked(video.isChecked());
            // position is the one given at bind time, and the click listener is replaced on every
            // bind.
            getItemView().setOnClickListener(v -> {
                if (adapter.editMode) {
                    // The flag on the video is flipped here, before the listener runs, so the box
                    // and the data agree. With a null listener the report is skipped.
                    boolean checked = !video.isChecked();
                    video.setChecked(checked);
                    cbCheck.setChecked(checked);
                    if (adapter.onCheckedListener != null) {
                        adapter.onCheckedListener.onChecked(position, checked);
                    }
                } else {
                    // The player gets cover and path as a JSON object through put2; then to and
                    // start open PlayVideoSingleActivity.
                    JsonObject params = new JsonObject();
                    params.addProperty("cover", video.getCover());
                    params.addProperty("path", video.getVideo());
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(params);
                    intentHelper.to(PlayVideoSingleActivity.class);
                    intentHelper.start();
                }
            });
        }
    }
}

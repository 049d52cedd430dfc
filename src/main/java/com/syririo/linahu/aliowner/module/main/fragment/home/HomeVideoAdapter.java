package com.syririo.linahu.aliowner.module.main.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's video list: cover, title and a collect toggle. At most maxCount videos are
 * shown. Tapping the cover plays the video; the toggle reports the video id to the listener, to
 * onCollect when the video is not collected yet and to onPlay when it is (HomePresenter2 cancels the
 * collection in onVideoPlay).
 */
public class HomeVideoAdapter extends BaseRecyclerAdapter<Video, HomeVideoAdapter.HomeVideoViewHolder> {

    /**
     * Integer.MAX_VALUE means there is no limit until setMaxCount is called.
     */
    private int maxCount = Integer.MAX_VALUE;
    private OnVideoClickListener onVideoClickListener;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    @Override
    public void setData(List<Video> list) {
        // Longer lists are cut to a new list holding the first maxCount videos, and shorter ones
        // are passed on as they are. list must not be null and maxCount must not be negative, or
        // this throws.
        super.setData(list.size() > maxCount ? new ArrayList<>(list.subList(0, maxCount)) : list);
    }

    @Override
    protected HomeVideoViewHolder createViewHolder(ViewGroup parent) {
        return new HomeVideoViewHolder(parent, this);
    }

    public interface OnVideoClickListener {
        /**
         * The collect toggle of a collected video; i is the video id.
         */
        void onPlay(int i);

        /**
         * The collect toggle of a video not collected yet; i is the video id.
         */
        void onCollect(int i);
    }

    public static final class HomeVideoViewHolder extends BaseViewHolder2<Video> {
        private final HomeVideoAdapter adapter;
        private final ImageView ivCover;
        private final TextView tvTitle;
        private final TextView tvCollect;

        public HomeVideoViewHolder(ViewGroup parent, HomeVideoAdapter adapter) {
            super(parent);
            this.adapter = adapter;
            View itemView = getItemView();
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCollect = itemView.findViewById(R.id.tv_collect);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_video;
        }

        @Override
        public void bind(Video video, int position) {
            GlideUtils.loadCenterCrop(getContext(), video.getCover(), ivCover);
            tvTitle.setText(video.getTitle());
            // Only an isCollect of 1 counts as collected; any other value shows the plain "收藏"
            // toggle.
            boolean collected = video.getIsCollect() == 1;
            tvCollect.setSelected(collected);
            tvCollect.setText(collected ? "已收藏" : "收藏");
            // Passes the cover and the video path to the player as one JSON object.
            ivCover.setOnClickListener(v -> {
                JsonObject params = new JsonObject();
                params.addProperty("cover", video.getCover());
                params.addProperty("path", video.getVideo());
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.to(PlayVideoSingleActivity.class);
                intentHelper.start();
            });
            tvCollect.setOnClickListener(v -> {
                // Without a listener the toggle does nothing.
                if (adapter.onVideoClickListener == null) {
                    return;
                }
                // collected is captured at bind time, so a tap goes by the state last bound, not
                // by any change made to the video since.
                if (collected) {
                    adapter.onVideoClickListener.onPlay(video.getId());
                } else {
                    adapter.onVideoClickListener.onCollect(video.getId());
                }
            });
        }
    }
}

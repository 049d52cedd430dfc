/*
 * Runs the screen that lists everyone's videos in pages on top of PagedListView. initView sets up
 * the toolbar, the paging and the RecyclerView with its adapter, then asks for the first page. The
 * paging base calls loadPage, which hands the page number to the presenter. The presenter answers
 * through showVideos, which passes the list and the shared adapter to showPage. A row tap opens
 * the player with the video's cover and URL in a JsonObject, and a collect tap asks the presenter
 * to flip the collect state.
 */
package com.syririo.linahu.aliowner.module.video.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.PagedListView;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.module.video.home.adapter.VideoWithHomeAdapter;
import com.syririo.linahu.aliowner.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

/**
 * Everyone's videos, paged with pull to refresh and load more. A row plays the video
 * (PlayVideoSingleActivity gets {cover, path}); its collect action collects or uncollects it.
 */
public class HomeVideoView extends PagedListView<HomeVideoContractView> implements HomeVideoContractView {

    RecyclerView rcv_video;

    HomeVideoPresenter presenter;
    VideoWithHomeAdapter adapter;

    public HomeVideoView(Activity activity, HomeVideoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("视频");
        toolBar.setBackListener(v -> getActivity().finish());

        // Paging is set up before the adapter exists, but the first load only starts at the end of
        // this method, once the adapter that showVideos fills has been assigned.
        initPaging();
        rcv_video = getRootView().findViewById(R.id.rcv_video);

        adapter = new VideoWithHomeAdapter();
        rcv_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_video.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Video video = adapter.getItem(position);
            JsonObject params = new JsonObject();
            params.addProperty("cover", video.getCover());
            params.addProperty("path", video.getVideo());
            IntentHelper helper = IntentHelper.from(getActivity());
            helper.put2(params);
            helper.to(PlayVideoSingleActivity.class);
            helper.start();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Video video = adapter.getItem(position);
            // An isCollect of 1 means collected, so a collected video sends false (uncollect) and
            // any other value sends true (collect).
            presenter.collectVideo(video.getId(), video.getIsCollect() != 1);
        });

        loadData(true);
    }

    @Override
    protected void loadPage(boolean loading, int page) {
        // The page size is fixed at 20 here, while the page number comes from the paging base.
        presenter.loadVideos(loading, page, 20);
    }

    @Override
    public void showVideos(List<Video> videos) {
        showPage(adapter, videos);
    }

    @Override
    public void reload() {
        // Reload goes through the same paging path as the first load, but passes false where
        // initView passes true.
        loadData(false);
    }
}

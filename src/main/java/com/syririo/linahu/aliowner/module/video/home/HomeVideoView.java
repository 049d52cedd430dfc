package com.syririo.linahu.aliowner.module.video.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.module.video.home.adapter.VideoWithHomeAdapter;
import com.syririo.linahu.aliowner.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Everyone's videos, paged with pull to refresh and load more. A row plays the video
 * (PlayVideoSingleActivity gets {cover, path}); its collect action collects or uncollects it.
 */
public class HomeVideoView extends BaseActivityView implements HomeVideoContractView {

    MultipleStatusView multiple_status_view;
    SmartRefreshLayout refresh_layout;
    RecyclerView rcv_video;

    HomeVideoPresenter presenter;
    VideoWithHomeAdapter adapter;
    CompositeDisposable disposables;

    int page = 1;
    int totalPage;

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

        multiple_status_view = getRootView().findViewById(R.id.multiple_status_view);
        refresh_layout = getRootView().findViewById(R.id.refresh_layout);
        rcv_video = getRootView().findViewById(R.id.rcv_video);
        disposables = new CompositeDisposable();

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
            presenter.collectVideo(video.getId(), video.getIsCollect() != 1);
        });

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            if (totalPage > page) {
                presenter.loadVideos(false, ++page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadData(true);
    }

    public void loadData(boolean loading) {
        page = 1;
        presenter.loadVideos(loading, page, 20);
    }

    @Override
    public void showVideos(List<Video> videos) {
        if (page == 1) {
            adapter.setNewData(videos);
        } else {
            adapter.addData(videos);
        }
        finishRefresh();
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void reload() {
        loadData(false);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}

package com.syririo.linahu.aliowner.module.video;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Video;
import com.syririo.linahu.aliowner.bean.VideoCount;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the my-video presenter makes: status view, paging, the loaded videos and the video counts.
 */
interface MyVideoViewContract extends BaseView {

    void showError();

    void hideProgress();

    void showNoNetwork();

    void showProgress();

    void finishRefresh();

    void showLoading();

    void showVideos(List<Video> videos1);

    /**
     * The presenter hands each subscription it starts to the view.
     */
    void addDisposable(Disposable disposable);

    void reloadVideos();

    void setTotalPage(int totalPage);

    /**
     * Counts arrive through their own call, apart from the video pages.
     */
    void showVideoCount(VideoCount count);
}

package com.syririo.linahu.aliowner.module.video.home;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Video;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the video-list presenter makes: status view, paging, the progress dialog, the loaded
 * videos and the reload after a collect change.
 */
interface HomeVideoContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    /**
     * Set from each list response, always before showVideos.
     */
    void setTotalPage(int totalPage);

    void showVideos(List<Video> videos);

    /**
     * Called after a collect or uncollect succeeds, so the list shows the new state.
     */
    void reload();

    void addDisposable(Disposable disposable);
}

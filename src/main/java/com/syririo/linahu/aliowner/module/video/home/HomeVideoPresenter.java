package com.syririo.linahu.aliowner.module.video.home;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through everyone's videos and collects or uncollects one.
 */
interface HomeVideoPresenter extends BasePresenter<HomeVideoContractView> {

    /**
     * loading true shows the full-screen loading state before the request.
     */
    void loadVideos(boolean loading, int page, int pageSize);

    /**
     * collect true collects the video (opt 1), false takes it out of the collection (opt 0).
     */
    void collectVideo(int id, boolean collect);
}

package com.syririo.linahu.aliowner.module.main.fragment.home;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * The actions HomeView asks for. Results come back through HomeMvpView.
 */
interface HomePresenter extends BasePresenter<HomeMvpView> {
    void loadHomeInfo();
    void onVideoPlay(int videoId);
    /**
     * The id is the video's own id, as HomeVideoAdapter hands it on.
     */
    void onVideoCollect(int videoId);

    void openTalentMarket();
}

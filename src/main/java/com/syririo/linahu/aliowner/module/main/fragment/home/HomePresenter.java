package com.syririo.linahu.aliowner.module.main.fragment.home;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * The actions HomeView asks for. Results come back through HomeMvpView.
 */
interface HomePresenter extends BasePresenter<HomeMvpView> {
    void loadHomeInfo();
    void onVideoPlay(int position);
    /**
     * The position is an index into the video list currently shown.
     */
    void onVideoCollect(int position);

    void openTalentMarket();
}

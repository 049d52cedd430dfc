/*
 * Presenter contract for the video screen: paged loading per tab type, deleting selected videos
 * and fetching the tab counts.
 */
package com.syririo.linahu.aliowner.module.video;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface MyVideoPresenter extends BasePresenter<MyVideoViewContract> {
    void loadVideos(boolean isInit, int pageIndex, int pageSize,int type);

    void deleteVideos(JsonObject jsonObject);

    void getCount();
}

/*
 * Groups home screen data: a list of BannerImage ads, a list of Video items and an int flag named
 * showJobCentre. The lists stay null until they are set.
 */
package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.BannerImage;
import com.syririo.linahu.aliowner.bean.Video;

import java.util.List;

public class HomeInfoResponse {

    /**
     * An int rather than a boolean, so its meaning depends on the values callers compare it
     * against.
     */
    private int showJobCentre;
    /**
     * The field is named adList while its accessors are getAdverList and setAdverList, so mapping
     * by field name sees adList and mapping by property name sees adverList.
     */
    private List<BannerImage> adList;
    private List<Video> videoList;

    public List<BannerImage> getAdverList() {
        return adList;
    }

    public int getShowJobCentre() {
        return showJobCentre;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setAdverList(List<BannerImage> adverList) {
        this.adList = adverList;
    }

    public void setShowJobCentre(int showJobCentre) {
        this.showJobCentre = showJobCentre;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}

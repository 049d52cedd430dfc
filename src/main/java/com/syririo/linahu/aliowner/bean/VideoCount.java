/*
 * Holds two counters, a video count and a collect count, through plain getters and setters.
 */
package com.syririo.linahu.aliowner.bean;

public class VideoCount {
    /**
     * Both counters are primitive ints, so an unset counter reads as 0.
     */
    private int videoCount;
    private int collectCount;

    public int getCollectCount() {
        return collectCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}

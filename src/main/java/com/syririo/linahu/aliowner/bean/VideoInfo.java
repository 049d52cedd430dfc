package com.syririo.linahu.aliowner.bean;

/**
 * An uploaded video: its path and the path of its cover image.
 */
public class VideoInfo {

    /**
     * Both are paths as sent; either may be null.
     */
    private String videoPath;
    private String imagePath;

    public String getVideoPath() {
        return videoPath;
    }

    public String getImagePath() {
        return imagePath;
    }
}

package com.syririo.linahu.aliowner.bean;

/**
 * A remote image shown in an image grid.
 */
public class Image {

    private String imgUrl;

    /**
     * The URL is stored as given; null or empty is not rejected here.
     */
    public Image(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

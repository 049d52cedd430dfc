package com.syririo.linahu.aliowner.bean;

/**
 * One banner on the home screen: a title, an image and the link it opens.
 */
public class BannerImage {

    /**
     * The underscored names match the keys they are read from. Renaming a field means it is never
     * filled.
     */
    private String ad_title;
    private String ad_thumb;
    private String ad_link;

    public String getAd_title() {
        return ad_title;
    }

    public String getAd_thumb() {
        return ad_thumb;
    }

    public String getAd_link() {
        return ad_link;
    }
}

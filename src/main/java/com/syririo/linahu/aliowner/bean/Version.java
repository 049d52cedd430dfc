package com.syririo.linahu.aliowner.bean;

/**
 * The latest app version. state is true when an update is available; type "1" marks a forced
 * update; url is the APK download address.
 */
public class Version {

    /**
     * Defaults to false, so data without state reads as no update.
     */
    private boolean state;
    /**
     * A String, so compare with "1"; the number 1 never matches.
     */
    private String type;
    private String version;
    private String content;
    private String url;

    public boolean isState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}

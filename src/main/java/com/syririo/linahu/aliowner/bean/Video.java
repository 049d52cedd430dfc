package com.syririo.linahu.aliowner.bean;

/**
 * A video: title, cover image and video path. isCollect is 1 when the user has collected it;
 * checked is the selection state in the list and is not sent by the server.
 */
public class Video {

    /**
     * Integer, so it can be null; unbox with care.
     */
    private Integer id;
    private String title;
    private String cover;
    private String video;
    private int isCollect;
    /**
     * Not transient, unlike ToolsWithMakeUpOrder.checked, so field serialization includes it.
     */
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

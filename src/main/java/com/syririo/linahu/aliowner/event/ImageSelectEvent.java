package com.syririo.linahu.aliowner.event;

import com.google.gson.JsonElement;

/**
 * Posted by the image preview after a picture was deleted: type is the key the screen gave when it
 * opened the preview (getKey() returns the same), data the remaining paths as a JSON array of
 * strings (getImages() returns the same).
 */
public class ImageSelectEvent {

    private final String type;
    private final JsonElement data;

    /**
     * data is kept as the element passed in, not copied, so later changes to that element show
     * through.
     */
    public ImageSelectEvent(String type, JsonElement data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    /**
     * Same field as getType(); both names must keep returning it.
     */
    public String getKey() {
        return type;
    }

    public JsonElement getData() {
        return data;
    }

    /**
     * Same field as getData().
     */
    public JsonElement getImages() {
        return data;
    }
}

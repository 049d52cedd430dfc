package com.syririo.linahu.aliowner.bean.other;

/**
 * A local image waiting for upload: the form field it belongs to (e.g. "idcardPhoto") and its file
 * path.
 */
public class Image {

    /**
     * Fixed at construction; the name is the form field, the path a local file.
     */
    private String name;
    private String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}

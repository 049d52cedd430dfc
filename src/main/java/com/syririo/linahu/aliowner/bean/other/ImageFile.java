package com.syririo.linahu.aliowner.bean.other;

import java.io.File;

/**
 * A prepared image file with the form field it belongs to.
 */
public class ImageFile {

    /**
     * Same field name as Image, but holding a File rather than a path.
     */
    private String name;
    private File file;

    public ImageFile(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}

// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector:picture_library:v2.2.3), which no
// registry serves here: one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

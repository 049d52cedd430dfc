// Stand-in for PictureSelector's PictureMimeType (com.github.LuckSiege.PictureSelector:picture_library:v2.2.3),
// which no registry serves here: the media type a picker is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofVideo() {
        return 2;
    }
}

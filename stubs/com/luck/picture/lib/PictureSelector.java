// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector:picture_library:v2.2.3), which no
// registry serves here: starts a gallery or camera picker for a result and reads the picked files from
// the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {

    /** Serializable ArrayList<LocalMedia> extra of the result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the gallery; chooseMode is a PictureMimeType value. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** Records with the camera; chooseMode is a PictureMimeType value. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Null data throws, a missing extra gives null; PictureSelector returns an empty list.
        return (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
    }
}

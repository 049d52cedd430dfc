// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector:picture_library:v2.2.3), which no
// registry serves here: reads the picked files from a picker's result Intent.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {

    /** Serializable ArrayList<LocalMedia> extra of the result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
    }
}

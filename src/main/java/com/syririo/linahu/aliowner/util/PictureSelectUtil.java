package com.syririo.linahu.aliowner.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Video capture for evidence: opens the camera to record one video, which comes back to
 * onActivityResult as LocalMedia (PictureSelector.obtainMultipleResult).
 */
public class PictureSelectUtil {

    /**
     * requestCode comes back in onActivityResult, so the caller can tell this video from other
     * results there.
     */
    public static void selectCameraVideoMessage(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .forResult(requestCode);
    }
}

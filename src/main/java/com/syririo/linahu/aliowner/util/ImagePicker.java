package com.syririo.linahu.aliowner.util;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Opens the gallery pickers. Pictures come back to onActivityResult as paths
 * (Matisse.obtainPathResult), videos as LocalMedia (PictureSelector.obtainMultipleResult).
 * pick, open and pickImage are the same single-picture call.
 */
public class ImagePicker {

    public static void pick(Context context, int requestCode) {
        // The cast throws ClassCastException when context is not an Activity, e.g. the application
        // context.
        pickImages((Activity) context, 1, requestCode);
    }

    public static void open(Context context, int requestCode) {
        pick(context, requestCode);
    }

    public static void pickImage(Activity activity, int requestCode) {
        pick(activity, requestCode);
    }

    /**
     * One video from the gallery.
     */
    public static void selectVideo(Activity activity, int requestCode) {
        // Read this result with PictureSelector.obtainMultipleResult, not Matisse, since a
        // different library opened it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    /**
     * Up to maxCount pictures.
     */
    static void pickImages(Activity activity, int maxCount, int requestCode) {
        // maxCount is what the form still allows, e.g. a maximum of 9 with 4 chosen passes 5.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxCount)
                .forResult(requestCode);
    }
}

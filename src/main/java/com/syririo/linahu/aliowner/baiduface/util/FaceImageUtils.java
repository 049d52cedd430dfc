package com.syririo.linahu.aliowner.baiduface.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Files of the face capture: the capture screen saves the face picture under a name in the app's
 * cache folder, and the caller reads it back from there.
 */
public class FaceImageUtils {

    /**
     * The full path of a file with this name in the app's cache folder.
     */
    public static String getTempPath(Context context, String fileName) {
        // The system may clear the cache folder, so the file can be gone by the time loadBitmap
        // reads it.
        return new File(context.getCacheDir(), fileName).getAbsolutePath();
    }

    /**
     * The picture at path, or null when there is no readable picture there.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        // A missing path or a folder gives null here. decodeFile also gives null for a file it
        // cannot decode.
        if (!new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}

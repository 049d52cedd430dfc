package com.syririo.linahu.aliowner.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (mostly downloaded images).
 */
public class CacheUtil {

    /**
     * The size of everything under dir, e.g. "0.0KB", "12.5KB", "3.2MB".
     */
    public static String getCacheSize(File dir) {
        // For example, 1,572,864 bytes is 1536.0 KB, which gives "1.5MB". Locale.CHINA keeps "."
        // as the decimal separator on every device.
        double kb = FileSizeUtil.getFileSize(dir) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.1fMB", mb);
        }
        return String.format(Locale.CHINA, "%.1fGB", mb / 1024);
    }

    /**
     * Deletes the contents of the internal and the external cache folder; the folders stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir is null when external storage is unavailable; deleteContents skips
        // null.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete does not remove a non-empty folder.
            // Failed deletes are ignored.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}

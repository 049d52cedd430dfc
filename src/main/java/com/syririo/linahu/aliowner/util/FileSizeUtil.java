package com.syririo.linahu.aliowner.util;

import java.io.File;

/**
 * File sizes in the unit a type names: 1 bytes, 2 KB, 3 MB, 4 GB.
 */
public class FileSizeUtil {

    /**
     * Bytes of a file, or of everything under a folder; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder or on an I/O error, which counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Sizes of nested folders are summed recursively.
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * size bytes in the unit of type, e.g. 5242880 with type 3 gives 5.0 (MB).
     */
    public static double convertSize(long size, int type) {
        switch (type) {
            case 2:
                return size / 1024.0;
            case 3:
                return size / (1024.0 * 1024);
            case 4:
                return size / (1024.0 * 1024 * 1024);
            default:
                // Type 1 and any unknown type give plain bytes.
                return size;
        }
    }

    /**
     * Same as convertSize: the result is a number, not a text with a unit.
     */
    public static double formatFileSize(long size, int type) {
        return convertSize(size, type);
    }
}

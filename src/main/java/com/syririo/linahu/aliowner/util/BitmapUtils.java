/*
 * Encodes a Bitmap as a Base64 string of its JPEG form at quality 100; it returns null for a null
 * bitmap or when the stream throws.
 */
package com.syririo.linahu.aliowner.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * bitmap 转字符串
     **/
    public static String toBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG drops any alpha channel, and quality 100 gives the largest output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream keeps its contents, so toByteArray still works
                // after close.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks, so a long result spans several lines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

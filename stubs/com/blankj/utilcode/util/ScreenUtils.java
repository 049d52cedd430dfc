// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode:1.23.7), which no registry serves here: the
// screen width in pixels.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

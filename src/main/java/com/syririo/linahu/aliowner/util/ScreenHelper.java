package com.syririo.linahu.aliowner.util;

import android.content.Context;

import java.lang.ref.SoftReference;

/**
 * Screen measures.
 */
public class ScreenHelper {

    /**
     * The system's status bar height in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(SoftReference<Context> contextRef) {
        // The context must still be reachable; a cleared reference returns null and the next line
        // fails.
        Context context = contextRef.get();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

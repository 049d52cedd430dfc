package com.syririo.linahu.aliowner.util;

import android.view.View;

/**
 * Guards buttons against repeated quick taps.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;
    /**
     * One timestamp serves all buttons and view is not looked at. A tap on one button therefore
     * blocks a different button within the same second.
     */
    private static long lastClickTime;

    /**
     * true when this tap may be acted on: it comes at least one second after the last accepted
     * tap. A tap within that second returns false.
     */
    public static boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}

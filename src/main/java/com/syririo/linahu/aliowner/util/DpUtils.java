package com.syririo.linahu.aliowner.util;

import android.content.res.Resources;

/**
 * dp to pixels with the screen's density.
 */
public class DpUtils {

    public static int toPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

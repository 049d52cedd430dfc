package com.syririo.linahu.aliowner.util;

import android.content.Context;

/**
 * Small values kept in the app's default SharedPreferences file.
 */
public class SpUtil {

    private static final String PREFS = "sp_util";

    public static void put(Context context, String key, int value) {
        // apply() writes in the background; reads from this prefs file see the value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}

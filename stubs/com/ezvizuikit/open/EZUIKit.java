// Stand-in for EZVIZ UIKit (vendor jar EZUIKit 1.5, no Maven coordinate), which no registry serves here:
// keeps the settings; there is no video service behind them.
package com.ezvizuikit.open;

import android.app.Application;

public class EZUIKit {
    static boolean debug;
    static String appKey;
    static String accessToken;

    public static void setDebug(boolean debug) {
        EZUIKit.debug = debug;
    }

    public static void initWithAppKey(Application application, String appKey) {
        EZUIKit.appKey = appKey;
    }

    public static void setAccessToken(String accessToken) {
        EZUIKit.accessToken = accessToken;
    }
}

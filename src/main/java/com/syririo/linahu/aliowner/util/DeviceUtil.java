package com.syririo.linahu.aliowner.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device to the server (the "mach" field of the login and register requests).
 */
public class DeviceUtil {

    /**
     * The system's ANDROID_ID for this app and user.
     */
    public static String getDeviceId(Context context) {
        // The value is not tied to the hardware: a factory reset gives a new one.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

package com.syririo.linahu.aliowner.fingerprint.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Identifies the set of fingerprints enrolled on the device, so a later change (a finger added or
 * removed) can be noticed.
 */
public class FingerprintUtils {

    /**
     * The ids of the enrolled fingerprints joined with commas, e.g. "1,5"; "" when there are none
     * or the system does not tell them.
     */
    public static String getFingerprintInfo(Context context) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // The service is absent on some devices; "" then matches the no-fingerprints result.
        if (manager == null) {
            return "";
        }
        StringBuilder info = new StringBuilder();
        try {
            // getEnrolledFingerprints and Fingerprint.getFingerId are not in the public SDK.
            Method enrolled = FingerprintManager.class.getMethod("getEnrolledFingerprints");
            List<?> fingerprints = (List<?>) enrolled.invoke(manager);
            if (fingerprints != null) {
                for (Object fingerprint : fingerprints) {
                    // Ids are joined in the order the system lists them, so the string only
                    // compares equal while that order holds.
                    Object id = fingerprint.getClass().getMethod("getFingerId").invoke(fingerprint);
                    if (info.length() > 0) {
                        info.append(',');
                    }
                    info.append(id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly built list is thrown away, so callers never compare a truncated set.
            return "";
        }
        return info.toString();
    }
}

package com.syririo.linahu.aliowner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's positioning (a device): each start gives the fix a test set in {@link #fix}, on a later main-loop turn.
 * Tests name it in {@code @Config(shadows = Gps.class, instrumentedPackages = "com.amap.api.location")}.
 */
@Implements(AMapLocationClient.class)
public class Gps {

    /** The place the phone reports; a test sets it up before opening the screen. */
    public static AMapLocation fix;

    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        AMapLocation at = fix;
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(at));
    }

    @Implementation
    protected void stopLocation() {
    }
}

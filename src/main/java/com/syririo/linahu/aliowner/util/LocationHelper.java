package com.syririo.linahu.aliowner.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot position with the AMap location client. The callback gets longitude and latitude, the
 * full AMapLocation, whether the fix succeeded, and the address (or, on failure, the error text).
 * The callback may be set after start(): results are delivered on a later main-loop turn.
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocationResult(double longitude, double latitude, AMapLocation location, boolean isSuccess, String message);
    }

    private final Context context;
    private AMapLocationClient client;
    private LocationCallback callback;

    public LocationHelper(Context context) {
        // The application context, so the client holds no activity past its life.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the client on the first call; later calls keep it.
     */
    public void init() {
        if (client != null) {
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode: the client stops after one result, and start must be called again for another
        // fix.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client = new AMapLocationClient(context);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A result arriving with no callback set is dropped, not kept for later.
                if (callback == null || location == null) {
                    return;
                }
                // AMap reports success as error code 0.
                if (location.getErrorCode() == 0) {
                    callback.onLocationResult(location.getLongitude(), location.getLatitude(), location, true, location.getAddress());
                } else {
                    // On failure the coordinates are 0,0; check isSuccess rather than the numbers.
                    callback.onLocationResult(0, 0, location, false, location.getErrorInfo());
                }
            }
        });
    }

    public void initLocation() {
        init();
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void setLocationListener(LocationCallback callback) {
        setLocationCallback(callback);
    }

    public void start() {
        // init must run first, because client is null before it and after destroy.
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }

    public void destroy() {
        client.onDestroy();
        // After destroy, init builds a new client.
        client = null;
    }
}

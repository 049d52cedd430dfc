// Stand-in for the phone's positioning (AMap location SDK's AMapLocationClient, a device): a Robolectric shadow that
// reports the position the run gives in {@link #fix}, or a failed fix when it gives none (main-looper callbacks).
package com.syririo.linahu.aliowner.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Named with {@code @Config(shadows = Gps.class, instrumentedPackages = "com.amap.api.location")}; each start gives
 * {@link #fix} on a later main-loop turn.
 */
@Implements(AMapLocationClient.class)
public class Gps {

    /** The place the phone reports; null: the phone has no fix. */
    public static AMapLocation fix;

    private AMapLocationListener listener;

    /** Sets {@link #fix} from a JSON object with latitude, longitude, province, city, district and address. */
    public static void load(JsonObject position) {
        fix = new AMapLocation("gps");
        fix.setLatitude(position.get("latitude").getAsDouble());
        fix.setLongitude(position.get("longitude").getAsDouble());
        fix.setProvince(text(position, "province"));
        fix.setCity(text(position, "city"));
        fix.setDistrict(text(position, "district"));
        fix.setAddress(text(position, "address"));
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    /**
     * The option is ignored, so each start reports exactly once in this stub, unlike the AMap
     * client, which honours the option's interval and once-only settings.
     */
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
        if (at == null) {
            at = new AMapLocation("gps");
            at.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            at.setErrorInfo("定位失败");
        }
        AMapLocation reported = at;
        new Handler(Looper.getMainLooper()).post(() -> {
            // none once the client is destroyed
            if (listener != null) {
                listener.onLocationChanged(reported);
            }
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
        listener = null;
    }
}

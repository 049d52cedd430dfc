// Stand-in for AMap's input-tips web service (Inputtips of com.amap.api.services), which can't be reached here:
// a Robolectric shadow that answers from AMapPlaces, the known places whose name or address contains the keyword,
// those in the query's city first (only those with city limit on) (main-looper callbacks).
package com.syririo.linahu.aliowner.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Named with {@code @Config(shadows = AMapInputtips.class, instrumentedPackages = "com.amap.api.services.help")}. */
@Implements(Inputtips.class)
public class AMapInputtips {

    /** The last query the service got. */
    public static InputtipsQuery asked;

    private InputtipsQuery query;
    private Inputtips.InputtipsListener listener;

    @Implementation
    protected void __constructor__(Context context, InputtipsQuery query) {
        this.query = query;
    }

    @Implementation
    protected void setInputtipsListener(Inputtips.InputtipsListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void requestInputtipsAsyn() {
        asked = query;
        if (AMapPlaces.known == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(new ArrayList<>(), AMapPlaces.UNREACHABLE));
            return;
        }
        String keyword = query.getKeyword();
        String city = query.getCity();
        List<Tip> inCity = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        for (AMapPlaces.Place place : AMapPlaces.known) {
            if (!contains(place.name, keyword) && !contains(place.address, keyword)) {
                continue;
            }
            Tip tip = new Tip();
            tip.setName(place.name);
            tip.setDistrict(place.area());
            tip.setAddress(place.address);
            tip.setPostion(place.point());
            // Only an exact city name matches here; AMap also takes a city code or adcode.
            if (city == null || city.isEmpty() || city.equals(place.city)) {
                inCity.add(tip);
            } else if (!query.getCityLimit()) {
                elsewhere.add(tip);
            }
        }
        inCity.addAll(elsewhere);
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(inCity, AMapException.CODE_AMAP_SUCCESS));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}

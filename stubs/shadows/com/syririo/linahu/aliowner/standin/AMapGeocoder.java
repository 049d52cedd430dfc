// Stand-in for AMap's reverse-geocoding web service (GeocodeSearch of com.amap.api.services), which can't be reached
// here: a Robolectric shadow that answers from AMapPlaces, the address of the known place nearest to the point and
// the known places within the query's radius, nearest first (main-looper callbacks).
package com.syririo.linahu.aliowner.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Named with {@code @Config(shadows = AMapGeocoder.class, instrumentedPackages = "com.amap.api.services.geocoder")}. */
@Implements(GeocodeSearch.class)
public class AMapGeocoder {

    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        if (AMapPlaces.known == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(null, AMapPlaces.UNREACHABLE));
            return;
        }
        LatLonPoint at = query.getPoint();
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("");
        address.setCity("");
        address.setDistrict("");
        address.setFormatAddress("");
        List<PoiItem> pois = new ArrayList<>();
        List<AMapPlaces.Place> near = AMapPlaces.byDistance(at);
        if (!near.isEmpty()) {
            AMapPlaces.Place nearest = near.get(0);
            address.setProvince(AMapPlaces.text(nearest.province));
            address.setCity(AMapPlaces.text(nearest.city));
            address.setDistrict(AMapPlaces.text(nearest.district));
            address.setFormatAddress(nearest.area() + AMapPlaces.text(nearest.address));
        }
        for (AMapPlaces.Place place : near) {
            // The query's point is compared as given, whatever coordinate type the query names,
            // while the service converts GPS coordinates before it searches.
            if (AMapPlaces.meters(at, place.point()) <= query.getRadius()) {
                pois.add(new PoiItem(place.name, place.point(), place.name, place.address));
            }
        }
        address.setPois(pois);
        RegeocodeResult result = new RegeocodeResult(query, address);
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}

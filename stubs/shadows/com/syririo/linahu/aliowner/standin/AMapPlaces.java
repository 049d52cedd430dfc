// Stand-in for the place data behind AMap's web services (reverse geocoding, input tips), which can't be reached here:
// the places a run gives; AMapGeocoder and AMapInputtips answer each query from them.
package com.syririo.linahu.aliowner.standin;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class AMapPlaces {

    /** The code the services answer while no places are given: the server can't be reached. */
    public static final int UNREACHABLE = AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION;

    /** A place AMap knows; latitude and longitude are null for one without a point (e.g. a bus line). */
    public static final class Place {
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public Double latitude;
        public Double longitude;

        public Place(String name, String address, String province, String city, String district,
                     Double latitude, Double longitude) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Province, city and district in one, as AMap writes an area. */
        public String area() {
            return text(province) + text(city) + text(district);
        }

        public LatLonPoint point() {
            return latitude == null || longitude == null ? null : new LatLonPoint(latitude, longitude);
        }
    }

    /** The places known in this run; null: none given, the services answer {@link #UNREACHABLE}. */
    public static List<Place> known;

    private AMapPlaces() {
    }

    public static void give(Place... places) {
        known = new ArrayList<>(Arrays.asList(places));
    }

    /** Gives the places of a JSON array of objects with the fields of {@link Place}. */
    public static void load(JsonElement places) {
        give(new Gson().fromJson(places, Place[].class));
    }

    /** The known places with a point, nearest to the given one first. */
    static List<Place> byDistance(LatLonPoint from) {
        List<Place> result = new ArrayList<>();
        for (Place place : known) {
            if (place.point() != null) {
                result.add(place);
            }
        }
        result.sort(Comparator.comparingDouble(place -> meters(from, place.point())));
        return result;
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    /** Distance on the earth's surface (haversine). */
    static double meters(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

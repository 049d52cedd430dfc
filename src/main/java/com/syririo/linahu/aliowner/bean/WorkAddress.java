package com.syririo.linahu.aliowner.bean;

/**
 * A work address used in an earlier order. address is the place name picked on the map, location
 * the detail typed by the user.
 */
public class WorkAddress {

    private int id;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Unlike address, this may be null, and showAddress handles that.
     */
    private String location;
    /**
     * Latitude and longitude stay strings; parse them before using them as coordinates.
     */
    private String latitude;
    private String longitude;

    /**
     * The place name followed by the typed detail, if any.
     */
    public String showAddress() {
        // An empty location adds nothing; address "X" with location "Y" gives "XY", and a null
        // address gives "null" plus the location.
        return location == null ? address : address + location;
    }

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

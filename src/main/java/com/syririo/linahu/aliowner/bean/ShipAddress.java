/*
 * Holds one shipping address with its recipient name and mobile, and builds a single display
 * string from the four place parts.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A shipping address of the user.
 */
public class ShipAddress {

    private int id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;

    /**
     * Province, city, area and street address joined for display.
     */
    public String getFormatAddress() {
        // The parts are joined with no separator, so "P", "C", "A", "No. 5" gives "PCANo. 5"; a
        // null part appears as the text "null".
        return province + city + area + address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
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
}

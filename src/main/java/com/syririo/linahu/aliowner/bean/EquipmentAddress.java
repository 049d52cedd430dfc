/*
 * Read-only position record; an unset latitude or longitude reads as 0.0, which cannot be told
 * apart from a real zero coordinate.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * Last reported position of a vehicle's device.
 */
public class EquipmentAddress {

    private double latitude;
    private double longitude;
    private String addressDescription;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddressDescription() {
        return addressDescription;
    }
}

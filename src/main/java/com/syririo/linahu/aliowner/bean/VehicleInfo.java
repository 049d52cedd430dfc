package com.syririo.linahu.aliowner.bean;

/**
 * A vehicle offered when making up an order.
 */
public class VehicleInfo {

    private String licencePlate;
    private String ownerName;

    public String getLicencePlate() {
        return licencePlate;
    }

    public String getOwnerName() {
        return ownerName;
    }
}

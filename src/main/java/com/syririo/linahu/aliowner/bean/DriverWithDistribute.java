/*
 * Read-only description of a candidate driver; nothing here assigns a field, so unset strings read
 * as null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A driver that can be assigned to a vehicle.
 */
public class DriverWithDistribute {

    /**
     * id is the only int field; the rest, including tonnageModel, are strings, unlike the int
     * tonnageModel in AuthInfo.
     */
    private int id;
    private String header;
    private String name;
    private String tonnageModel;
    private String vehicleType;

    public int getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }

    public String getVehicleType() {
        return vehicleType;
    }
}

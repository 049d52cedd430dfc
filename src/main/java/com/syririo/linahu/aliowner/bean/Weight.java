package com.syririo.linahu.aliowner.bean;

/**
 * A vehicle tonnage a driver can be invited for.
 */
public class Weight {

    private int id;
    /**
     * The tonnage as text, paired with its id.
     */
    private String vehicleTonnage;

    public int getId() {
        return id;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }
}

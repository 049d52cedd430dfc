package com.syririo.linahu.aliowner.bean;

/**
 * Number of vehicles of one vehicle type.
 */
public class VehicleWithCount {

    private int vehicleId;
    /**
     * 0 when the data has no count.
     */
    private int count;

    public int getVehicleId() {
        return vehicleId;
    }

    public int getCount() {
        return count;
    }
}

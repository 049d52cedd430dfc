package com.syririo.linahu.aliowner.bean;

/**
 * A vehicle offered when making up an order, with what the rest of the form needs: its owner (whose
 * tools are offered), its vehicle type (for the tonnage models) and its tonnage model.
 */
public class VehicleInfo {

    private String licencePlate;
    private String ownerName;
    /**
     * A long, while vehicleTypeId is an int.
     */
    private long ownerId;
    private int vehicleTypeId;
    /**
     * The tonnage model as text, not an id.
     */
    private String tonnageModel;

    public String getLicencePlate() {
        return licencePlate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }
}

/*
 * Read-only repair record with the vehicle fields of Emergency but no address, media or
 * formatAddress; unset values read as 0 or null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A repair task of a vehicle.
 */
public class Repair {

    private int id;
    /**
     * vehicle_type_id is an int code while vehicle_tonnage is text; this class derives neither
     * from the other.
     */
    private int vehicle_type_id;
    private String license_plate;
    private String vehicle_tonnage;
    private String sequence_number;
    private String create_time;

    public int getId() {
        return id;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public String getSequence_number() {
        return sequence_number;
    }

    public String getCreate_time() {
        return create_time;
    }
}

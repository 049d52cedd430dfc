package com.syririo.linahu.aliowner.bean;

/**
 * A vehicle of an ally, as listed in the ally car list.
 */
public class AllyCar {

    private String license_plate;
    private String logo;
    /**
     * These two read 0 when the key is missing, so 0 cannot be told apart from an absent value.
     */
    private int vehicle_state;
    /**
     * The tonnage is kept as text.
     */
    private String vehicle_tonnage;
    private int vehicle_type_id;

    public String getLicense_plate() {
        return license_plate;
    }

    public String getLogo() {
        return logo;
    }

    public int getVehicle_state() {
        return vehicle_state;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }
}

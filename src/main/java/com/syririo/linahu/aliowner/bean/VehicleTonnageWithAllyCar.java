/*
 * Pairs a tonnage label with an int id. Its string form is the label alone.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleTonnageWithAllyCar {

    private String vehicle_tonnage;
    private int Id;

    /**
     * Takes the label first and the id second.
     */
    public VehicleTonnageWithAllyCar(String vehicle_tonnage, int id) {
        this.vehicle_tonnage = vehicle_tonnage;
        Id = id;
    }

    public int getId() {
        return Id;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setVehicle_tonnage(String vehicle_tonnage) {
        this.vehicle_tonnage = vehicle_tonnage;
    }

    @Override
    public String toString() {
        return this.vehicle_tonnage;
    }

    /**
     * With this constructor the label stays null and the id 0, so toString returns null until
     * setVehicle_tonnage is called.
     */
    public VehicleTonnageWithAllyCar() {}
}

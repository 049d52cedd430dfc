package com.syririo.linahu.aliowner.event;

/**
 * The driver chosen for a vehicle, with the vehicle's row position in the car list so that row
 * can be updated in place.
 */
public class SelectDriverEvent {

    private final String userHeadImage;
    private final String driver;
    /**
     * A row index in the car list, not an id; it only points at the right row while the list is
     * unchanged.
     */
    private final int position;
    private final int vehicleId;
    private final int id;
    private final int vehicleTypeId;

    /**
     * position, vehicleId, id and vehicleTypeId are all int, so swapping two arguments still
     * compiles.
     */
    public SelectDriverEvent(String userHeadImage, String driver, int position, int vehicleId, int id, int vehicleTypeId) {
        this.userHeadImage = userHeadImage;
        this.driver = driver;
        this.position = position;
        this.vehicleId = vehicleId;
        this.id = id;
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public String getDriver() {
        return driver;
    }

    public int getPosition() {
        return position;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getId() {
        return id;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }
}

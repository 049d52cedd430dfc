/*
 * Mutable data holder for one vehicle entry: each field is set and read one-to-one through its
 * setter and getter, with no validation, derived values or cross-field rules. Status-like values
 * such as vehicleStatus, workStatus, auditState and isOpen are stored as raw ints, and order is
 * the one boolean flag, read through isOrder().
 */
package com.syririo.linahu.aliowner.bean;

public class Vehicle {

    private int id;
    private String plateNumber;
    private int vehicleTypeId;
    private String vehicleType;
    private String tonnage;
    private int vehicleStatus;
    /**
     * Held separately from id; nothing in this class keeps the two in step, so a caller must set
     * whichever one it later reads.
     */
    private int vehicleId;
    private String userHeadImage;
    /**
     * An int despite the is-prefix, so its getter returns the stored number rather than a boolean.
     */
    private int isOpen;
    private int workStatus;
    private String driver;
    private String equipmentId;

    /**
     * Defaults to false; its accessor pair is isOrder/setOrder rather than get/set.
     */
    private boolean order;
    private int auditState;
    /**
     * Stored and returned exactly as given; the class neither bounds nor checks it.
     */
    private int position;

    private String vehicleLogo;

    public int getAuditState() {
        return auditState;
    }

    public String getDriver() {
        return driver;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public int getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getPosition() {
        return position;
    }

    public String getTonnage() {
        return tonnage;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleLogo() {
        return vehicleLogo;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public boolean isOrder() {
        return order;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleLogo(String vehicleLogo) {
        this.vehicleLogo = vehicleLogo;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}

/*
 * A mutable summary of one vehicle, with camelCase fields and plain get/set pairs. No method
 * transforms, checks or normalizes a value, so whatever is set, null included, is read back
 * unchanged.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleDetail {

    private String certificateNumber;
    private String crawlerCraneNumber;
    private String deviceID;
    private String diggingMachineNumber;
    private String model;
    /**
     * An int count that reads 0 until setOpenCount is called.
     */
    private int openCount;
    /**
     * This open state is free-form text, separate from the numeric openCount, and nothing here
     * keeps the two consistent.
     */
    private String openState;
    private String plateNumber;
    private String sequenceNumber;
    private String tonnage;
    /**
     * A primitive int, so an unset type id reads as 0 rather than null.
     */
    private int vehicleTypeId;

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getCrawlerCraneNumber() {
        return crawlerCraneNumber;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDiggingMachineNumber() {
        return diggingMachineNumber;
    }

    public String getModel() {
        return model;
    }

    public int getOpenCount() {
        return openCount;
    }

    public String getOpenState() {
        return openState;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Tonnage is kept as a String and is never parsed here.
     */
    public String getTonnage() {
        return tonnage;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }


    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCrawlerCraneNumber(String crawlerCraneNumber) {
        this.crawlerCraneNumber = crawlerCraneNumber;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDiggingMachineNumber(String diggingMachineNumber) {
        this.diggingMachineNumber = diggingMachineNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Stores any int, negative values included, without a check.
     */
    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    /**
     * Plain store with no validation of the id.
     */
    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}

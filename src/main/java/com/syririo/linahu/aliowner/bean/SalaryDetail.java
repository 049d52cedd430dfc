/*
 * Carries one salary record for a driver as plain fields with getters and setters. The wage
 * amounts are doubles, and each value is stored exactly as set.
 */
package com.syririo.linahu.aliowner.bean;

public class SalaryDetail {

    /**
     * Nothing derives actualWages from basicWages and overtimeWages. After setBasicWages(3000) and
     * setOvertimeWages(500), this getter still returns 0.0 until setActualWages runs.
     */
    public double getActualWages() {
        return actualWages;
    }

    public void setActualWages(double actualWages) {
        this.actualWages = actualWages;
    }

    public double getBasicWages() {
        return basicWages;
    }

    public void setBasicWages(double basicWages) {
        this.basicWages = basicWages;
    }

    public double getOvertimeWages() {
        return overtimeWages;
    }

    public void setOvertimeWages(double overtimeWages) {
        this.overtimeWages = overtimeWages;
    }

    /**
     * driverId is a String while id is an int, so driver ids must be compared with equals, not ==.
     */
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getExtendTime() {
        return extendTime;
    }

    public void setExtendTime(String extendTime) {
        this.extendTime = extendTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    /**
     * vehicleType is an int code kept separately from the tonnageModel text, and nothing links the
     * two.
     */
    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * The fields follow their accessors. The doubles start at 0.0, the ints at 0 and the Strings
     * at null.
     */
    private double actualWages;
    private double basicWages;
    private double overtimeWages;
    private String driverId;
    private String driverName;
    private String extendTime;
    private int id;
    private String mobile;
    private String ownerName;
    private String tonnageModel;
    private int vehicleType;
}

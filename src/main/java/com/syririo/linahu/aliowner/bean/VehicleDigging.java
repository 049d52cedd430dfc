/*
 * Describes one digging machine of the user as received from the server: identity, states, images,
 * parking place, coordinates, equipment amounts and recommender. Every field is private with only
 * a getter, so nothing in the app changes a machine once it is read, and each field keeps its
 * default (0, 0.0 or null) unless filled reflectively.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A digging machine of the user. certificate, physicalPhotographs and logo hold comma-separated
 * image paths; openState is "1" when the device is open.
 */
public class VehicleDigging {

    private int diggingMachineId;
    private String diggingMachineNumber;
    private String model;
    private int tonnageModelId;
    private String sequenceNumber;
    private String deviceID;
    private int vehicleState;
    private int auditingState;
    private int vehicleDataState;
    private int shelfState;
    /**
     * openState is a String here, while VehicleTower keeps its openState as an int, so a check
     * against "1" cannot be shared between the two.
     */
    private String openState;
    private int broken;
    /**
     * Each of the three image fields holds one comma-joined String; split it on commas to get the
     * single paths.
     */
    private String certificate;
    private String physicalPhotographs;
    private String logo;
    private String parkAddress;
    private String province;
    private String city;
    private String area;
    private String address;
    private String location;
    /**
     * Latitude and longitude arrive as Strings and must be parsed before they are used as numbers.
     */
    private String latitude;
    private String longitude;
    /**
     * The three equipment amounts are doubles, so sums of them can carry binary rounding.
     */
    private double equipmentAmount;
    private double deductEquipmentAmount;
    private double noPaidEquipmentAmount;
    private long recommenderId;
    /**
     * recommenderType is an Integer and may be null, while recommenderId is a long that reads 0
     * when absent.
     */
    private Integer recommenderType;
    private String recommenderInfo;
    private String remark;

    public int getDiggingMachineId() {
        return diggingMachineId;
    }

    public String getDiggingMachineNumber() {
        return diggingMachineNumber;
    }

    public String getModel() {
        return model;
    }

    public int getTonnageModelId() {
        return tonnageModelId;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public int getAuditingState() {
        return auditingState;
    }

    public int getVehicleDataState() {
        return vehicleDataState;
    }

    public int getShelfState() {
        return shelfState;
    }

    public String getOpenState() {
        return openState;
    }

    public int getBroken() {
        return broken;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getPhysicalPhotographs() {
        return physicalPhotographs;
    }

    public String getLogo() {
        return logo;
    }

    public String getParkAddress() {
        return parkAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getEquipmentAmount() {
        return equipmentAmount;
    }

    public double getDeductEquipmentAmount() {
        return deductEquipmentAmount;
    }

    public double getNoPaidEquipmentAmount() {
        return noPaidEquipmentAmount;
    }

    public long getRecommenderId() {
        return recommenderId;
    }

    public Integer getRecommenderType() {
        return recommenderType;
    }

    public String getRecommenderInfo() {
        return recommenderInfo;
    }

    public String getRemark() {
        return remark;
    }
}

/*
 * Describes one tower crane of the user in the same shape as VehicleDigging, with a certificate
 * number and tonnage text in place of a machine number and model. Each field is private with only
 * a getter, so values keep their defaults (0, 0.0 or null) unless filled reflectively.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A tower crane of the user. certificate, physicalPhotographs and logo hold comma-separated image
 * paths.
 */
public class VehicleTower {

    /**
     * The id field is named crawlerCraneId, and its getter keeps that name, so callers read it
     * through getCrawlerCraneId.
     */
    private int crawlerCraneId;
    private String certificateNumber;
    /**
     * tonnage is a String, kept apart from the int tonnageModelId.
     */
    private String tonnage;
    private int tonnageModelId;
    private String sequenceNumber;
    private String deviceID;
    private int vehicleState;
    private int auditingState;
    private int vehicleDataState;
    private int shelfState;
    /**
     * openState is an int here, so it is compared as a number, unlike the String openState of
     * VehicleDigging.
     */
    private int openState;
    /**
     * Each of the three image fields is one comma-joined String; split it to reach the single
     * paths.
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
     * Coordinates are Strings and need parsing before numeric use.
     */
    private String latitude;
    private String longitude;
    /**
     * Amounts are doubles and may show binary rounding in sums.
     */
    private double equipmentAmount;
    private double deductEquipmentAmount;
    private double noPaidEquipmentAmount;
    private long recommenderId;
    /**
     * recommenderType can be null as an Integer; recommenderId reads 0 when absent.
     */
    private Integer recommenderType;
    private String recommenderInfo;
    private String remark;

    public int getCrawlerCraneId() {
        return crawlerCraneId;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getTonnage() {
        return tonnage;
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

    public int getOpenState() {
        return openState;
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

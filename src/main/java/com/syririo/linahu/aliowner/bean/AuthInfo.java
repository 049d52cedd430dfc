/*
 * Holds the certification record as read-only values. Nothing in the class assigns a field, and
 * each getter returns the stored value unchanged. An unset field therefore reads as 0 for the int
 * fields and null for the strings, so callers must handle null before splitting the photo fields.
 * Location is held three ways: province, city, area and address as text, location as one string,
 * and latitude and longitude as strings rather than numbers.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * Certification data of the current user (car owner or driver). The photo fields hold
 * comma-separated image paths.
 */
public class AuthInfo {

    private int roleId;
    private int auditingState;
    private String coName;
    private String coLicense;
    private String idcardName;
    private String idcardNumber;
    /**
     * One of the comma-separated photo fields; check it for null before splitting, as an unset
     * value is null.
     */
    private String idcardPhoto;
    private String operationCert;
    private String driverLicense;
    private int tonnageModel;
    /**
     * Kept as text alongside the int tonnageModel; this class does not derive one from the other.
     */
    private String tonnageModelTonnage;
    private String phoneNumber;
    private String province;
    private String city;
    private String area;
    private String address;
    private String location;
    /**
     * Latitude and longitude are strings here, unlike the doubles in EquipmentAddress, so they
     * need parsing before any numeric use.
     */
    private String latitude;
    private String longitude;
    private String remark;

    public int getRoleId() {
        return roleId;
    }

    public int getAuditingState() {
        return auditingState;
    }

    public String getCoName() {
        return coName;
    }

    public String getCoLicense() {
        return coLicense;
    }

    public String getIdcardName() {
        return idcardName;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getIdcardPhoto() {
        return idcardPhoto;
    }

    public String getOperationCert() {
        return operationCert;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public int getTonnageModel() {
        return tonnageModel;
    }

    public String getTonnageModelTonnage() {
        return tonnageModelTonnage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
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

    public String getRemark() {
        return remark;
    }
}

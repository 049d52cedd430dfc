/*
 * Holds one truck's data: address and location text, tonnage strings, several int state flags,
 * photo references, equipment amounts, recommender details and two related ids. Only four getters
 * change what they return: city, driving license, insurance photos and physical photographs come
 * back as an empty string when the field is null. Every other getter returns the field unchanged,
 * so unset String fields read as null and unset numbers read as 0. Setters store values as given,
 * including null, so the empty-string default is applied at read time and is never written into
 * the field.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleTruck {

    /**
     * tonnage, workTonnage and jobTonnage are three separate strings, and nothing here keeps them
     * consistent with each other.
     */
    private String address;
    private String tonnage;
    private String workTonnage;
    private String sequenceNumber;
    /**
     * isTower and isSuperlift are ints rather than booleans, so any int value can be stored. When
     * unset they read as 0.
     */
    private int isTower;
    private int isSuperlift;
    private String jobTonnage;
    /**
     * vehicleState, auditingState and the other int states further down default to 0. No valid
     * range is checked in this class.
     */
    private int vehicleState;
    private String drivingLicense;
    private String physicalPhotographs;
    private String insurancePhotos;
    private int auditingState;
    private String remark;
    private String plateNumber;
    /**
     * Coordinates are stored as strings, so a caller must parse them before doing any numeric work
     * and must handle null or malformed text.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String area;
    private String location;
    private int shelfState;
    private int openState;
    private int showPay;
    private int needPay;
    private int payState;
    private int vehicleDataState;
    private String deviceID;
    /**
     * The equipment amounts are primitive doubles, so an unset amount reads as 0.0 rather than
     * null.
     */
    private double equipmentAmount;
    private double noPaidEquipmentAmount;
    private double deductEquipmentAmount;
    /**
     * recommenderId is a long that defaults to 0 when never set. recommenderInfo and
     * recommenderType are separate fields and are not derived from it.
     */
    private long recommenderId;
    private String recommenderInfo;
    private int recommenderType;
    /**
     * tonnageModelId and truckCraneId are plain int references, and no lookup is done here.
     */
    private int tonnageModelId;
    private int truckCraneId;
    private String parkAddress;
    private String logo;


    /**
     * Returns null when no address was set; unlike getCity, it substitutes no empty string.
     */
    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getAuditingState() {
        return auditingState;
    }

    /**
     * Substitutes an empty string for a null city, so a caller can concatenate or compare without
     * a null check. The field itself stays null.
     */
    public String getCity() {
        if (city == null) {
            return "";
        } else {
            return city;
        }
    }

    public double getDeductEquipmentAmount() {
        return deductEquipmentAmount;
    }

    public String getDeviceID() {
        return deviceID;
    }

    /**
     * Same null-to-empty rule as getCity. After setDrivingLicense(null), this returns an empty
     * string.
     */
    public String getDrivingLicense() {
        if (drivingLicense == null) {
            return "";
        } else {
            return drivingLicense;
        }
    }

    public double getEquipmentAmount() {
        return equipmentAmount;
    }

    /**
     * Same null-to-empty rule. An empty return value is indistinguishable from an empty string
     * that was actually stored.
     */
    public String getInsurancePhotos() {
        if (insurancePhotos == null) {
            return "";
        } else {
            return insurancePhotos;
        }
    }

    public int getIsSuperlift() {
        return isSuperlift;
    }

    public int getIsTower() {
        return isTower;
    }

    public String getJobTonnage() {
        return jobTonnage;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getNeedPay() {
        return needPay;
    }

    public double getNoPaidEquipmentAmount() {
        return noPaidEquipmentAmount;
    }

    public int getOpenState() {
        return openState;
    }

    public String getParkAddress() {
        return parkAddress;
    }

    public int getPayState() {
        return payState;
    }

    /**
     * Last of the four null-masking getters. getLogo, getRemark and the other String getters still
     * return null.
     */
    public String getPhysicalPhotographs() {
        if (physicalPhotographs == null) {
            return "";
        } else {
            return physicalPhotographs;
        }
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getProvince() {
        return province;
    }

    public long getRecommenderId() {
        return recommenderId;
    }

    public String getRecommenderInfo() {
        return recommenderInfo;
    }

    public int getRecommenderType() {
        return recommenderType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public int getShelfState() {
        return shelfState;
    }

    public int getShowPay() {
        return showPay;
    }

    public String getTonnage() {
        return tonnage;
    }

    public int getTonnageModelId() {
        return tonnageModelId;
    }

    public int getTruckCraneId() {
        return truckCraneId;
    }

    public int getVehicleDataState() {
        return vehicleDataState;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public String getWorkTonnage() {
        return workTonnage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuditingState(int auditingState) {
        this.auditingState = auditingState;
    }

    /**
     * Stores null as given. Only getCity hides it.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setDeductEquipmentAmount(double deductEquipmentAmount) {
        this.deductEquipmentAmount = deductEquipmentAmount;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setEquipmentAmount(double equipmentAmount) {
        this.equipmentAmount = equipmentAmount;
    }

    public void setInsurancePhotos(String insurancePhotos) {
        this.insurancePhotos = insurancePhotos;
    }

    public void setIsSuperlift(int isSuperlift) {
        this.isSuperlift = isSuperlift;
    }

    public void setIsTower(int isTower) {
        this.isTower = isTower;
    }

    public void setJobTonnage(String jobTonnage) {
        this.jobTonnage = jobTonnage;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setNoPaidEquipmentAmount(double noPaidEquipmentAmount) {
        this.noPaidEquipmentAmount = noPaidEquipmentAmount;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setParkAddress(String parkAddress) {
        this.parkAddress = parkAddress;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPhysicalPhotographs(String physicalPhotographs) {
        this.physicalPhotographs = physicalPhotographs;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRecommenderId(long recommenderId) {
        this.recommenderId = recommenderId;
    }

    public void setRecommenderInfo(String recommenderInfo) {
        this.recommenderInfo = recommenderInfo;
    }

    public void setRecommenderType(int recommenderType) {
        this.recommenderType = recommenderType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setShelfState(int shelfState) {
        this.shelfState = shelfState;
    }

    public void setShowPay(int showPay) {
        this.showPay = showPay;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setTonnageModelId(int tonnageModelId) {
        this.tonnageModelId = tonnageModelId;
    }

    public void setTruckCraneId(int truckCraneId) {
        this.truckCraneId = truckCraneId;
    }

    public void setVehicleDataState(int vehicleDataState) {
        this.vehicleDataState = vehicleDataState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setWorkTonnage(String workTonnage) {
        this.workTonnage = workTonnage;
    }
}

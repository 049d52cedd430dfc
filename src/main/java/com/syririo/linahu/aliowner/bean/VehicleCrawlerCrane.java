/*
 * Mutable data holder for one crawler crane record, covering location, document, payment and state
 * fields. Setters store values unchanged, and getters return fields as stored. The exception is
 * the five document-text fields annualSurvey, certificate, commercialInsurance,
 * physicalPhotographs and registrationCertificate, which read back as the empty string when null,
 * so callers can use them without a null check. The three equipment amounts and the many int state
 * codes are kept independently; nothing here derives one from another.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleCrawlerCrane {

    private String address;
    private String annualSurvey;
    private String area;
    private int auditingState;
    private String certificate;
    private String city;
    private String commercialInsurance;
    private int crawlerCraneId;
    private String crawlerCraneNumber;
    /**
     * One of three double amounts alongside equipmentAmount and noPaidEquipmentAmount; the class
     * stores each as set and never computes one from the others.
     */
    private double deductEquipmentAmount;
    private String deviceID;
    private double equipmentAmount;
    /**
     * isSuperlift and isTower are ints rather than booleans and are returned exactly as set.
     */
    private int isSuperlift;
    private int isTower;
    private String jobTonnage;
    /**
     * Latitude and longitude are kept as strings, so any numeric parsing is left to the caller.
     */
    private String latitude;
    private String location;
    private String logo;
    private String longitude;
    private int needPay;
    private double noPaidEquipmentAmount;
    private int openState;
    private String parkAddress;
    private int payState;
    private String physicalPhotographs;
    private String province;
    /**
     * A long, unlike the int crawlerCraneId, and kept separate from recommenderInfo and
     * recommenderType.
     */
    private long recommenderId;
    private String recommenderInfo;
    private int recommenderType;
    private String registrationCertificate;
    private String remark;
    private String sequenceNumber;
    private int shelfState;
    private int showPay;
    private String tonnage;
    private int tonnageModelId;
    private int vehicleDataState;
    private int vehicleState;


    public String getAddress() {
        return address;
    }

    /**
     * Maps a null field to "" but leaves any other value, including whitespace, unchanged; the
     * field itself stays null, so only reads through this getter see the substitute.
     */
    public String getAnnualSurvey() {
        if (annualSurvey == null) {
            return "";
        }
        return annualSurvey;
    }

    public String getArea() {
        return area;
    }

    public int getAuditingState() {
        return auditingState;
    }

    /**
     * Same null-to-empty rule as getAnnualSurvey; an unset certificate reads as "" rather than
     * null.
     */
    public String getCertificate() {
        if (certificate == null) {
            return "";
        }
        return certificate;
    }

    public String getCity() {
        return city;
    }

    /**
     * Null reads as "", so a caller comparing against the empty string cannot tell an unset value
     * from one explicitly set to "".
     */
    public String getCommercialInsurance() {
        if (commercialInsurance == null) {
            return "";
        }
        return commercialInsurance;
    }

    public int getCrawlerCraneId() {
        return crawlerCraneId;
    }

    public String getCrawlerCraneNumber() {
        return crawlerCraneNumber;
    }

    public double getDeductEquipmentAmount() {
        return deductEquipmentAmount;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public double getEquipmentAmount() {
        return equipmentAmount;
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
     * Returns "" both when the field was never set and when it was set to null.
     */
    public String getPhysicalPhotographs() {
        if (physicalPhotographs == null) {
            return "";
        }
        return physicalPhotographs;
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

    /**
     * Last of the five getters with the null-to-empty rule; other getters such as getRemark and
     * getLogo return null unchanged.
     */
    public String getRegistrationCertificate() {
        if (registrationCertificate == null) {
            return "";
        }
        return registrationCertificate;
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

    public int getVehicleDataState() {
        return vehicleDataState;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the value as given, null included; the substitution to "" happens only on read.
     */
    public void setAnnualSurvey(String annualSurvey) {
        this.annualSurvey = annualSurvey;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuditingState(int auditingState) {
        this.auditingState = auditingState;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommercialInsurance(String commercialInsurance) {
        this.commercialInsurance = commercialInsurance;
    }

    public void setCrawlerCraneId(int crawlerCraneId) {
        this.crawlerCraneId = crawlerCraneId;
    }

    public void setCrawlerCraneNumber(String crawlerCraneNumber) {
        this.crawlerCraneNumber = crawlerCraneNumber;
    }

    public void setDeductEquipmentAmount(double deductEquipmentAmount) {
        this.deductEquipmentAmount = deductEquipmentAmount;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEquipmentAmount(double equipmentAmount) {
        this.equipmentAmount = equipmentAmount;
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

    /**
     * Accepts null, which getPhysicalPhotographs later reports as "".
     */
    public void setPhysicalPhotographs(String physicalPhotographs) {
        this.physicalPhotographs = physicalPhotographs;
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

    public void setRegistrationCertificate(String registrationCertificate) {
        this.registrationCertificate = registrationCertificate;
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

    public void setVehicleDataState(int vehicleDataState) {
        this.vehicleDataState = vehicleDataState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }
}

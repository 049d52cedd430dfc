/*
 * Carries one driver's record with contract text and dates, state and flag ints, contact details,
 * four satisfaction counters and vehicle type data. Every member is a plain get/set pair except
 * getTonnageModel, which replaces a missing tonnage with a display placeholder. There is no
 * constructor, so each field starts at null or 0 until its setter is called.
 */
package com.syririo.linahu.aliowner.bean;

public class DriverInfo {
    private String contract;
    private String contractBegin;
    private String contractEnd;
    private int driverState;
    private String header;
    private int id;
    /**
     * isDismissal, isInsurance and isInvited are ints rather than booleans, so they hold whatever
     * codes the setters receive; nothing here limits them to 0 and 1.
     */
    private int isDismissal;
    private int isInsurance;
    /**
     * Despite the is prefix this holds a String, kept separately from the int isInsurance flag.
     */
    private String isInsurancePhoto;
    private int isInvited;
    private String name;
    private String ownerAndDriverId;
    private String phone;
    /**
     * Four independent counters; no total or ratio is computed in this class.
     */
    private int satisfactionBad;
    private int satisfactionGood;
    private int satisfactionNice;
    private int satisfactionPoor;
    /**
     * Holds the raw value as set; read it through getTonnageModel to get the placeholder
     * substitution.
     */
    private String tonnageModel;
    private String type;
    private String vehicleId;
    private int vehicleTypeId;

    public String getContract() {
        return contract;
    }

    public String getContractBegin() {
        return contractBegin;
    }

    public String getContractEnd() {
        return contractEnd;
    }

    public int getDriverState() {
        return driverState;
    }

    public String getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public int getIsDismissal() {
        return isDismissal;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public String getIsInsurancePhoto() {
        return isInsurancePhoto;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public String getName() {
        return name;
    }

    public String getOwnerAndDriverId() {
        return ownerAndDriverId;
    }

    public String getPhone() {
        return phone;
    }

    public int getSatisfactionBad() {
        return satisfactionBad;
    }

    public int getSatisfactionGood() {
        return satisfactionGood;
    }

    public int getSatisfactionNice() {
        return satisfactionNice;
    }

    public int getSatisfactionPoor() {
        return satisfactionPoor;
    }

    public String getTonnageModel() {
        // Null is checked first so equals is never called on a null reference. Both a real null
        // and the literal text "null" return "无", so after setTonnageModel("null") the getter
        // returns "无" while the field still holds "null". The comparison is case-sensitive, so
        // "NULL" or " null" is returned unchanged.
        if (tonnageModel==null||tonnageModel.equals("null"))
            return "无";
        return tonnageModel;
    }

    public String getType() {
        return type;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setContractBegin(String contractBegin) {
        this.contractBegin = contractBegin;
    }

    public void setContractEnd(String contractEnd) {
        this.contractEnd = contractEnd;
    }

    public void setDriverState(int driverState) {
        this.driverState = driverState;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDismissal(int isDismissal) {
        this.isDismissal = isDismissal;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public void setIsInsurancePhoto(String isInsurancePhoto) {
        this.isInsurancePhoto = isInsurancePhoto;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerAndDriverId(String ownerAndDriverId) {
        this.ownerAndDriverId = ownerAndDriverId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSatisfactionBad(int satisfactionBad) {
        this.satisfactionBad = satisfactionBad;
    }

    public void setSatisfactionGood(int satisfactionGood) {
        this.satisfactionGood = satisfactionGood;
    }

    public void setSatisfactionNice(int satisfactionNice) {
        this.satisfactionNice = satisfactionNice;
    }

    public void setSatisfactionPoor(int satisfactionPoor) {
        this.satisfactionPoor = satisfactionPoor;
    }

    /**
     * Stores the value unchanged, because the substitution happens only on read.
     */
    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}

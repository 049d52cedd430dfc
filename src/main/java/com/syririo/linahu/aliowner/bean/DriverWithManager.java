/*
 * Holds one driver entry with contract, invited tonnage, job and record status, dismissal details,
 * dates, wages and vehicle data. Almost every field is a String, and only id and recordId are
 * ints, so numeric-looking values such as unpaidWages and vehicleTypeId are kept as text. The
 * accessors are plain get/set pairs with no conversion or defaulting, and with no constructor each
 * field starts null or 0.
 */
package com.syririo.linahu.aliowner.bean;

public class DriverWithManager {
    private String contract;
    private String deleteType;
    private String dimissionReason;
    private String header;
    private int id;
    private String inviteTonnage;
    private String jobStatus;
    private String license;
    private String name;
    /**
     * A second int identifier beside id; the class never relates the two.
     */
    private int recordId;
    private String status;
    private String terminationTime;
    private String time;
    private String toWorkingTime;
    private String tonnageModel;
    private String type;
    /**
     * Text rather than a number, so any arithmetic on wages needs parsing by the caller, which
     * must handle null and non-numeric text.
     */
    private String unpaidWages;
    /**
     * A String here, whereas DriverInfo keeps vehicleTypeId as an int.
     */
    private String vehicleTypeId;

    public String getContract() {
        return contract;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public String getDimissionReason() {
        return dimissionReason;
    }

    public String getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public String getInviteTonnage() {
        return inviteTonnage;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getStatus() {
        return status;
    }

    public String getTerminationTime() {
        return terminationTime;
    }

    public String getTime() {
        return time;
    }

    public String getToWorkingTime() {
        return toWorkingTime;
    }

    /**
     * Returns the raw value, including null or the text "null"; unlike DriverInfo.getTonnageModel,
     * it substitutes no "无" placeholder.
     */
    public String getTonnageModel() {
        return tonnageModel;
    }

    public String getType() {
        return type;
    }

    public String getUnpaidWages() {
        return unpaidWages;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDeleteType(String deleteType) {
        this.deleteType = deleteType;
    }

    public void setDimissionReason(String dimissionReason) {
        this.dimissionReason = dimissionReason;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteTonnage(String inviteTonnage) {
        this.inviteTonnage = inviteTonnage;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerminationTime(String terminationTime) {
        this.terminationTime = terminationTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToWorkingTime(String toWorkingTime) {
        this.toWorkingTime = toWorkingTime;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnpaidWages(String unpaidWages) {
        this.unpaidWages = unpaidWages;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}

/*
 * Holds one work record: its id, evaluation, a night flag, hire and vehicle type codes, order
 * number, tonnage, plate, work address and a WorkTime object. The getters and setters pass values
 * straight through with no checks or defaults.
 */
package com.syririo.linahu.aliowner.bean;

public class WorkRecord {

    private int id;//工作记录id
    private int evaluation;//评价
    /**
     * This field has no access modifier, so classes in the same package can read or write it
     * directly as well as through isNight and setNight.
     */
    boolean night;//是否为晚上
    /**
     * hireType and vehicleType are bare ints with no mapping here, and they default to 0 when
     * unset.
     */
    private int hireType;
    private String orderNumber;//订单编号
    private String tonnage;//吨位
    private String license;//车牌
    private String workAddress;//工作地址
    private int vehicleType;
    /**
     * Holds a reference that getWorkTime returns and setWorkTime replaces. Neither copies it, so
     * changes made through the returned object show up in this record. The field is null until it
     * is set.
     */
    private WorkTime workTime;

    public int getEvaluation() {
        return evaluation;
    }

    public int getHireType() {
        return hireType;
    }

    public int getId() {
        return id;
    }

    public String getLicense() {
        return license;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTonnage() {
        return tonnage;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public WorkTime getWorkTime() {
        return workTime;
    }

    /**
     * A boolean getter uses the is prefix, so the accessor pair for the night field is isNight and
     * setNight.
     */
    public boolean isNight() {
        return night;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }
}

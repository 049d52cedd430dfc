/*
 * Holds one vehicle's plate number, driver name, logo, body type, tonnage, id and three status
 * codes, all as plain getters and setters with no logic.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * Deprecated, so the compiler warns at each use outside this class, though all accessors still
 * work.
 */
@Deprecated
public class Car
{

    /**
     * auditState, vehicleStatus and workStatus are raw ints. This class defines no label mapping
     * for them as Appeal.getStateDesc does, and each defaults to 0 when unset.
     */
    private int auditState;//	 审核状态
    private String driver;  //司机名字
    private String plateNumber;//车牌号
    /**
     * An int, so tonnage holds whole numbers only, and any fractional value must be rounded before
     * it is set.
     */
    private int tonnage;//	吨位
    /**
     * An int id, unlike the long ids used in BrandDealer and Appeal.
     */
    private int vehicleId;//车ID
    private String vehicleLogo;//车辆logo
    private int vehicleStatus;//	车辆状态
    private String vehicleType;//	车身类型
    private int workStatus;//工作状态

    public int getAuditState() {
        return auditState;
    }

    public String getDriver() {
        return driver;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getTonnage() {
        return tonnage;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleLogo() {
        return vehicleLogo;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleLogo(String vehicleLogo) {
        this.vehicleLogo = vehicleLogo;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}

/*
 * Holds one driver's record as a plain mutable bean: six private fields, each read and written
 * only through its own getter and setter, with no validation and no link between fields.
 */
package com.syririo.linahu.aliowner.bean;

public class LeaveDriver {

    /**
     * driverId and driverType are primitive int, so a value never set reads as 0 rather than null,
     * and nothing here rejects 0 or negative ids.
     */
    private int driverId;
    private int driverType;
    private String header;
    private String phone;
    private String tonnageModel;
    private String userName;

    public int getDriverId() {
        return driverId;
    }

    public int getDriverType() {
        return driverType;
    }

    public String getHeader() {
        return header;
    }

    public String getPhone() {
        return phone;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }

    public String getUserName() {
        return userName;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

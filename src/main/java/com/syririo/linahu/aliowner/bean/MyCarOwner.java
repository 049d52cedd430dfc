/*
 * Read-only record; nothing here assigns a field, so an unset id reads as 0 and strings as null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * The car owner the driver currently works for. userName is null when there is none.
 */
public class MyCarOwner {

    private int id;
    /**
     * Test userName for null to tell whether the driver has a current owner; id is an int and has
     * no null to test.
     */
    private String userName;
    private String header;
    private String mobile;
    private String licensePlate;
    private String insurancePhoto;
    /**
     * The contract times are strings, so comparing them or checking expiry needs parsing.
     */
    private String contractBeginTime;
    private String contractEndTime;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeader() {
        return header;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getInsurancePhoto() {
        return insurancePhoto;
    }

    public String getContractBeginTime() {
        return contractBeginTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }
}

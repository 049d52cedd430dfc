/*
 * Read-only record of one past employment; nothing here assigns a field. The contract times are
 * strings, so any date comparison needs parsing first.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A car owner the driver used to work for.
 */
public class CarOwnerHistory {

    private String header;
    private String userName;
    /**
     * relieveType is an int code that this class does not interpret.
     */
    private int relieveType;
    private String contractBeginTime;
    private String contractEndTime;

    public String getHeader() {
        return header;
    }

    public String getUserName() {
        return userName;
    }

    public int getRelieveType() {
        return relieveType;
    }

    public String getContractBeginTime() {
        return contractBeginTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }
}

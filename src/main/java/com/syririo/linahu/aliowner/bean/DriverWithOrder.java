/*
 * Read-only contact card of a driver with three string fields, each null when unset; no id is
 * carried.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A driver working on an order.
 */
public class DriverWithOrder {

    private String header;
    private String userName;
    private String mobile;

    public String getHeader() {
        return header;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}

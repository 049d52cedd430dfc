/*
 * Read-only record with three string fields; createTime stays a string, and any unset field reads
 * as null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A complaint record.
 */
public class Complain {

    private String name;
    private String reason;
    private String createTime;

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getCreateTime() {
        return createTime;
    }
}

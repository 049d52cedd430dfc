/*
 * Holds the morning and afternoon hours of one day of a monthly order, the same five fields
 * WorkTimeDay starts with but without the month bounds.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * Work hours of one day of a monthly order.
 */
public class WorkTimeWithMonth {

    private String date;
    private String amBegin;
    private String amEnd;
    private String pmBegin;
    private String pmEnd;

    public String getDate() {
        return date;
    }

    public String getAmBegin() {
        return amBegin;
    }

    public String getAmEnd() {
        return amEnd;
    }

    public String getPmBegin() {
        return pmBegin;
    }

    public String getPmEnd() {
        return pmEnd;
    }
}

package com.syririo.linahu.aliowner.bean;

/**
 * Daily work hours of an order (morning and afternoon) and, for monthly orders, the begin and end
 * of the month.
 */
public class WorkTimeDay {

    /**
     * All values are strings as sent; nothing here parses or orders them.
     */
    private String date;
    private String amBegin;
    private String amEnd;
    private String pmBegin;
    private String pmEnd;
    /**
     * These four stay null unless the data sets them.
     */
    private String monthBeginDate;
    private String monthBeginTime;
    private String monthEndDate;
    private String monthEndTime;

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

    public String getMonthBeginDate() {
        return monthBeginDate;
    }

    public String getMonthBeginTime() {
        return monthBeginTime;
    }

    public String getMonthEndDate() {
        return monthEndDate;
    }

    public String getMonthEndTime() {
        return monthEndTime;
    }
}

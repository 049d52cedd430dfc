/*
 * Read-only record of one leave request as the driver sees it, with no id field; unset values read
 * as 0 or null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A leave request of the driver. leaveBeginDate and leaveEndDate are yyyy-MM-dd dates.
 */
public class LeaveWithDriver {

    /**
     * state is an int code and status a separate string; this class derives neither from the
     * other.
     */
    private int state;
    private String status;
    private String owner;
    private String leaveBeginDate;
    private String leaveEndDate;
    private String duration;
    private String reason;

    public int getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getOwner() {
        return owner;
    }

    public String getLeaveBeginDate() {
        return leaveBeginDate;
    }

    public String getLeaveEndDate() {
        return leaveEndDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getReason() {
        return reason;
    }
}

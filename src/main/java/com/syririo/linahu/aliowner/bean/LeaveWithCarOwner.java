/*
 * Read-only record of one leave request as the owner sees it; nothing here assigns a field, so
 * unset values read as 0 or null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A leave request of one of the owner's drivers.
 */
public class LeaveWithCarOwner {

    /**
     * id is a long, unlike the int ids of Employment or JobWanted.
     */
    private long id;
    /**
     * state is an int code that this class does not interpret.
     */
    private int state;
    private String driverName;
    private String driverLogo;
    private String vehicleType;
    /**
     * The dates and duration stay strings; duration is not computed from the two dates here, so
     * the two can be checked against each other only by parsing.
     */
    private String leaveBeginDate;
    private String leaveEndDate;
    private String duration;
    private String reason;
    private String createTime;

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverLogo() {
        return driverLogo;
    }

    public String getVehicleType() {
        return vehicleType;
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

    public String getCreateTime() {
        return createTime;
    }
}

/*
 * Read-only record of one invitation; nothing here assigns a field, so unset ints read as 0 and
 * strings as null. Because 0 is also the open answer state, an invitation whose state was never
 * set reads as open.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A driving invitation a driver received from a car owner. invititation is the answer state:
 * 0 open, 1 accepted, 2 rejected.
 */
public class Invite {

    private int id;
    /**
     * type is an int code separate from invititation, and this class does not interpret it.
     */
    private int type;
    private int invititation;
    private String name;
    private String header;
    private String mobile;
    private String createTime;
    /**
     * vehicleTonage is text while vehicleTypeId is an int; the spellings are kept as they stand.
     */
    private String vehicleTonage;
    private int vehicleTypeId;
    private String contractBeginTime;
    private String contractEndTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getInvititation() {
        return invititation;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVehicleTonage() {
        return vehicleTonage;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getContractBeginTime() {
        return contractBeginTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }
}

/*
 * Read-only record of one request; nothing here assigns a field, so an unset id reads as 0 and
 * every string as null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A job request published by the user.
 */
public class JobWanted {

    private int id;
    private String realName;
    private String phoneNum;
    private String expectJob;
    /**
     * drivingAge is a string, not a number, so any arithmetic on it needs parsing.
     */
    private String drivingAge;
    private String ability;
    /**
     * The place is held as separate province, city and area strings, the same split that
     * Employment uses.
     */
    private String province;
    private String city;
    private String area;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getExpectJob() {
        return expectJob;
    }

    public String getDrivingAge() {
        return drivingAge;
    }

    public String getAbility() {
        return ability;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getCreateTime() {
        return createTime;
    }
}

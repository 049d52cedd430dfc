/*
 * Read-only record of one published offer; nothing here assigns a field, so unset ints read as 0
 * and strings as null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A job offer published by the user.
 */
public class Employment {

    private int id;
    /**
     * type is an int code that this class does not interpret.
     */
    private int type;
    private String companyName;
    private String ownerName;
    private String job;
    /**
     * number is an int, while drivingAge is a string, so only number can be used in arithmetic
     * without parsing.
     */
    private int number;
    private String drivingAge;
    private String ability;
    /**
     * The place is split into province, city and area strings; joining them for display is left to
     * callers.
     */
    private String province;
    private String city;
    private String area;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getJob() {
        return job;
    }

    public int getNumber() {
        return number;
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

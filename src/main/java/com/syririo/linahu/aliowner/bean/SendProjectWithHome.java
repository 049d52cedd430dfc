/*
 * Carries the same fields as SendProject plus a phone number, read-only through getters; the two
 * classes share no type, so a change to one is not seen in the other.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A sent project as listed on the home screen; underscore names follow the incoming data keys.
 */
public class SendProjectWithHome {

    private int id;
    private String project_name;
    private String province;
    private String city;
    private String area;
    private String describe;
    private String create_time;
    /**
     * Only this class, not SendProject, carries a contact number.
     */
    private String phone_num;

    public int getId() {
        return id;
    }

    public String getProject_name() {
        return project_name;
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

    public String getDescribe() {
        return describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPhone_num() {
        return phone_num;
    }
}

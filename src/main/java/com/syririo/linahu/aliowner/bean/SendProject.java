/*
 * Holds one sent project as read from the server: id, project name, place (province, city, area),
 * description and creation time, exposed through getters only.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A project sent to another user; underscore names follow the incoming data keys.
 */
public class SendProject {

    /**
     * No field has a setter or constructor here, so each keeps its default, 0 or null, unless
     * filled reflectively.
     */
    private int id;
    private String project_name;
    private String province;
    private String city;
    private String area;
    private String describe;
    private String create_time;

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
}

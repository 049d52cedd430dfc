/*
 * Carries certification data from incoming data to the screens. Every field is private and has
 * only a getter, so the app reads these values but does not set them here.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * The car owner's submitted certification data. co_license and idcard_photo hold comma-separated
 * image paths. id is null until the data has been saved once.
 */
public class AuthData {

    private int role_id;
    private int auth_data_state;
    /**
     * Integer rather than int, so missing data stays null instead of 0, which tells saved data
     * apart from unsaved data.
     */
    private Integer id;
    private String co_name;
    private String co_license;
    private String idcard_name;
    private String idcard_number;
    private String idcard_photo;
    private String phone_number;
    private String province;
    private String city;
    private String area;
    private String address;
    private String location;
    private String latitude;
    /**
     * Latitude and longitude are kept as strings, as received, so callers parse them before any
     * numeric use.
     */
    private String longitude;
    private String remark;

    public int getRole_id() {
        return role_id;
    }

    public int getAuth_data_state() {
        return auth_data_state;
    }

    /**
     * Callers must check for null before unboxing, because assigning null to an int throws a
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getCo_license() {
        return co_license;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_photo() {
        return idcard_photo;
    }

    public String getPhone_number() {
        return phone_number;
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

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRemark() {
        return remark;
    }
}

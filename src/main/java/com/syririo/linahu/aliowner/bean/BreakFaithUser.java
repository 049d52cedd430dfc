/*
 * Carries one listed user's details read-only; nothing here assigns a field, so unset values read
 * as 0, 0.0 or null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * A user on the break-faith list. idcard_photo and co_license hold comma-separated image paths.
 */
public class BreakFaithUser {

    private int role_id;
    private String user_name;
    private String mobile;
    private String idcard_number;
    private String idcard_photo;
    private String co_license;
    /**
     * amount is a double, so it carries binary rounding error; format it for display and never
     * compare it exactly.
     */
    private double amount;

    public int getRole_id() {
        return role_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_photo() {
        return idcard_photo;
    }

    public String getCo_license() {
        return co_license;
    }

    public double getAmount() {
        return amount;
    }
}

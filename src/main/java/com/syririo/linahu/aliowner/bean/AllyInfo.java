/*
 * Holds one ally entry: identity and contact fields, partner and role ids, two state codes, and a
 * vehicle count. getName builds a display name from user_name and contactName with the same rule
 * as Ally.formatName and Customer.formatName, so a change to one should be made in all three.
 */
package com.syririo.linahu.aliowner.bean;

public class AllyInfo {

/**
 * show_state and state are separate raw int codes that this class never interprets, and both
 * default to 0 when unset.
 */
private int show_state;
    private String contactName;
    private int id;
    private String mobile;
    private int partner_id;
    private int role_id;
    private int state;
    private String user_head_image;
    private String user_name;
    private int vehicle_count;

    public String getContactName() {
        return contactName;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * A null contactName yields user_name unchanged. Any other value, including an empty string,
     * adds the parenthesised label, so contactName "" gives user_name followed by "(通讯录好友)".
     */
    public String getName() {
        return contactName ==null ? user_name:user_name+"(通讯录好友"+contactName+")";

    }

    public int getPartner_id() {
        return partner_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getShow_state() {
        return show_state;
    }

    public int getState() {
        return state;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Whole-number count that defaults to 0 when unset, so 0 cannot be told apart from an absent
     * value.
     */
    public int getVehicle_count() {
        return vehicle_count;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setShow_state(int show_state) {
        this.show_state = show_state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVehicle_count(int vehicle_count) {
        this.vehicle_count = vehicle_count;
    }
}

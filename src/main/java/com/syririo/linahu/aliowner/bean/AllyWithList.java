package com.syririo.linahu.aliowner.bean;

/**
 * An ally in the ally list. contactName is not sent by the server: it is filled in when the ally's
 * mobile matches a phone contact.
 */
public class AllyWithList {

    private int id;
    private String mobile;
    private String user_name;
    private String user_head_image;
    /**
     * This is set only through setContactName, never from the server data.
     */
    private String contactName;

    /**
     * Returns user_name alone when contactName is null; otherwise appends the contact name in
     * parentheses, as Ally does.
     */
    public String formatName() {
        // Only null gives the bare name; an empty contactName still gets the parentheses. A null
        // user_name prints as "null".
        return contactName == null ? user_name : user_name + "(通讯录好友" + contactName + ")";
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}

/*
 * Holds a customer's id, mobile, user name, head image and optional contact name, with the same
 * fields and display-name rule as Ally.
 */
package com.syririo.linahu.aliowner.bean;

public class Customer {

    private int Id;
    private String contactName;
    private String mobile;
    private String user_name;
    private String user_head_image;


    /**
     * A null contactName returns user_name as is. Otherwise user_name "A" and contactName "B" give
     * "A(通讯录好友B)".
     */
    public String formatName(){
       return contactName ==null ? user_name:user_name+"(通讯录好友"+contactName+")";
    }


    public String getContactName() {
        return contactName;
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

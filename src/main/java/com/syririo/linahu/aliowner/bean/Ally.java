/*
 * Holds one ally's id, mobile, user name, head image string and optional contact name. formatName
 * combines the user and contact names into one display string.
 */
package com.syririo.linahu.aliowner.bean;

public class Ally {

    private int Id;
    private String contactName;
    private String mobile;
    private String user_name;
    private String user_head_image;

    /**
     * Returns user_name alone when contactName is null. Otherwise it appends the contact name in
     * parentheses after a fixed label, so user_name "A" with contactName "B" gives "A(通讯录好友B)".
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
        // The parameter id differs in case from the field Id, so this plain assignment writes the
        // field without needing this.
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

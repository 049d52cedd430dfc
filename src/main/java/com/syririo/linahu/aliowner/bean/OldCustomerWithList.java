package com.syririo.linahu.aliowner.bean;

/**
 * An old customer in the old customer list. contactName is not sent by the server: it is filled
 * in when the mobile matches a phone contact.
 */
public class OldCustomerWithList {

    private long customer_id;
    private String user_name;
    private String mobile;
    private String user_head_image;
    /**
     * This stays null until setContactName is called, so the plain name is shown by default.
     */
    private String contactName;

    /**
     * Returns user_name alone when contactName is null; otherwise appends the contact name in
     * parentheses, as Customer does.
     */
    public String formatName() {
        // Example: user_name A with contactName B gives "A(通讯录好友B)". A null user_name prints as
        // "null".
        return contactName == null ? user_name : user_name + "(通讯录好友" + contactName + ")";
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public String getUser_name() {
        return user_name;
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

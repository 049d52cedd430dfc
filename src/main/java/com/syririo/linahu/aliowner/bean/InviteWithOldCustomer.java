package com.syririo.linahu.aliowner.bean;

import com.syririo.linahu.aliowner.util.DateUtil2;

/**
 * An invitation the user sent to become an old customer. contactUser and contactName are not
 * sent by the server: they are set when the mobile matches a phone contact.
 */
public class InviteWithOldCustomer {

    private String user_name;
    private String mobile;
    private String user_head_image;
    private String create_time;
    private int state;
    /**
     * contactUser defaults to false, so user_name is used until setContactUser(true) is called.
     * Set contactName too, or the text shows "null".
     */
    private boolean contactUser;
    private String contactName;

    /**
     * Formats create_time through DateUtil2, as InviteWithAlly does.
     */
    public String formatTime() {
        return DateUtil2.format(create_time);
    }

    /**
     * The invite text; a matching phone contact is named instead of user_name.
     */
    public String getContent() {
        // Example: with mobile M, user_name A gives 邀请A（M）成为我的老客户; a contact B gives
        // 邀请通讯录好友B（M）成为我的老客户.
        return "邀请" + (contactUser ? "通讯录好友" + contactName : user_name) + "（" + mobile + "）成为我的老客户";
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

    public int getState() {
        return state;
    }

    public void setContactUser(boolean contactUser) {
        this.contactUser = contactUser;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}

/*
 * Holds one alliance invitation between two users and turns it into display text. formatTime hands
 * create_time to DateUtil2.format. getContent builds the invitation sentence from the name, mobile
 * and contact fields. The other members are plain get/set pairs.
 */
package com.syririo.linahu.aliowner.bean;

import com.syririo.linahu.aliowner.util.DateUtil2;

/**
 * 显示盟友
 */
public class InviteWithAlly {


    private int id;
    private String user_name;
    private String mobile;
    private int partner_id;
    private String create_time;
    private String user_head_image;
    private int state;
    private boolean isContactUser;
    private String contactName;

    /**
     * The result depends entirely on DateUtil2.format, and create_time is passed as stored,
     * without checks.
     */
    public String formatTime() {
        return DateUtil2.format(create_time);
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * A type of 1 gives the incoming form, where the other user invites you; any other value gives
     * the outgoing form, where you invite them. The name part is "通讯录好友" plus contactName when
     * isContactUser is true, and user_name otherwise. For example, isContactUser false, user_name
     * "A", mobile "139" and type 1 yield "A（139）邀请你成为他的盟友". Null fields appear as the text "null"
     * through string concatenation.
     */
    public String getContent(int type) {
        String res;
        if (type == 1) {
            res = (isContactUser ? "通讯录好友" + contactName : user_name) + "（" + mobile + "）邀请你成为他的盟友";
        } else {
            res = "邀请" + (isContactUser ? "通讯录好友" + contactName : user_name) +
                    "（" + mobile + "）成为我的盟友";
        }
        return res;
    }
    /**
     * Package-private, unlike the other fields, so code in the same package can read it directly
     * as well as through getVehicle_count.
     */
    int vehicle_count;

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPartner_id() {
        return partner_id;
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

    public int getVehicle_count() {
        return vehicle_count;
    }

    public boolean isContactUser() {
        return isContactUser;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactUser(boolean contactUser) {
        isContactUser = contactUser;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

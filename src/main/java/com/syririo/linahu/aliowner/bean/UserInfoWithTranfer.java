package com.syririo.linahu.aliowner.bean;

/**
 * A user found by mobile number, to transfer to or to make up an order for.
 */
public class UserInfoWithTranfer {

    /**
     * A long; narrowing it to an int can lose digits.
     */
    private long id;
    private String name;
    private String headImage;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }
}

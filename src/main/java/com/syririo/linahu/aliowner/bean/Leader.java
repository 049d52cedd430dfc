package com.syririo.linahu.aliowner.bean;

/**
 * A contact person of an order.
 */
public class Leader {

    /**
     * Both fields stay null if the server leaves them out.
     */
    private String userName;
    private String mobile;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}

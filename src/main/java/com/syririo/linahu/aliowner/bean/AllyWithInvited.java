package com.syririo.linahu.aliowner.bean;

/**
 * A user the current user is bound to as ally or has invited. status 1 means the invite is still
 * waiting for an answer.
 */
public class AllyWithInvited {

    private String mobile;
    /**
     * A missing status reads 0, which is not the waiting state 1.
     */
    private int status;

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }
}

package com.syririo.linahu.aliowner.bean;

/**
 * The salesman the user is bound to. mobile is null when there is none.
 */
public class SalesmanInfo {

    private String user_name;
    private String mobile;

    public String getUser_name() {
        return user_name;
    }

    /**
     * Null means no salesman is bound; test it before using user_name.
     */
    public String getMobile() {
        return mobile;
    }
}

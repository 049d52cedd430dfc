package com.syririo.linahu.aliowner.bean;

/**
 * A recommender picked for a vehicle enter request.
 */
public class Recommender {

    private long userId;
    /**
     * type is an Integer, so it is null rather than 0 when absent.
     */
    private Integer type;
    private String info;

    public long getUserId() {
        return userId;
    }

    public Integer getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}

/*
 * One row of the tax trade list, read-only through getters; the full detail of a trade is held
 * separately by TradeDetail.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * One trade in the tax trade list.
 */
public class Trade {

    private long id;
    private int type;
    private int tr_type;
    private String describe;
    /**
     * money is a double, so amounts can carry binary rounding and should be formatted before
     * display.
     */
    private double money;
    private String create_time;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTr_type() {
        return tr_type;
    }

    public String getDescribe() {
        return describe;
    }

    public double getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}

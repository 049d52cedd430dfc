package com.syririo.linahu.aliowner.bean;

/**
 * One trade in the tax trade list.
 */
public class Trade {

    private long id;
    private int type;
    private int tr_type;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTr_type() {
        return tr_type;
    }
}

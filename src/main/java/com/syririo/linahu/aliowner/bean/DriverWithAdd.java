package com.syririo.linahu.aliowner.bean;

/**
 * A driver that can be added to an order or a vehicle.
 */
public class DriverWithAdd {

    /**
     * The underscored name matches its key; renaming it leaves the field null.
     */
    private int id;
    private String user_name;

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }
}

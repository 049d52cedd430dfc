package com.syririo.linahu.aliowner.bean;

/**
 * A driver in the owner's salary filter. driver_id 0 stands for all drivers.
 */
public class DriverWithSalary {

    private int driver_id;
    private String user_name;

    /**
     * This lets the filter build its own entries, such as the all-drivers choice with driver_id 0,
     * next to the parsed ones.
     */
    public DriverWithSalary(int driver_id, String user_name) {
        this.driver_id = driver_id;
        this.user_name = user_name;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * The driver's name, which the salary filter's picker shows.
     */
    @Override
    public String toString() {
        return user_name;
    }
}

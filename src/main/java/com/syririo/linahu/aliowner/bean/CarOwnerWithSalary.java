package com.syririo.linahu.aliowner.bean;

/**
 * A car owner in the driver's salary filter. owner_id 0 stands for all owners.
 */
public class CarOwnerWithSalary {

    private int owner_id;
    private String user_name;

    /**
     * This lets the filter build its own entries, such as the all-owners choice with owner_id 0,
     * next to the parsed ones.
     */
    public CarOwnerWithSalary(int owner_id, String user_name) {
        this.owner_id = owner_id;
        this.user_name = user_name;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * The owner's name, which the salary filter's picker shows.
     */
    @Override
    public String toString() {
        return user_name;
    }
}

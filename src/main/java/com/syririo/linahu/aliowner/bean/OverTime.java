/*
 * Read-only overtime record; unset strings read as null and salary as 0.0.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * One overtime record of the driver.
 */
public class OverTime {

    private String orderNum;
    private String overtimeSection;
    private String duration;
    private String address;
    /**
     * salary is a double, so format it before display and compare it with a tolerance.
     */
    private double salary;

    public String getOrderNum() {
        return orderNum;
    }

    public String getOvertimeSection() {
        return overtimeSection;
    }

    public String getDuration() {
        return duration;
    }

    public String getAddress() {
        return address;
    }

    public double getSalary() {
        return salary;
    }
}

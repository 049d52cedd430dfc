package com.syririo.linahu.aliowner.bean;

/**
 * One salary record. A row named "总计" holds the totals and is built by the app.
 */
public class Salary {

    private int id;
    private String name;
    private double salary;
    private double grantSalary;
    private String grantDate;
    private int isExtend;
    private String refuseReason;
    private String refuseTime;

    /**
     * Builds the totals row: name, paid salary, salary due and the grant date.
     */
    public Salary(String name, double grantSalary, double salary, String grantDate) {
        // Only the four totals fields are set; id and isExtend stay 0, refuseReason and refuseTime
        // stay null.
        this.name = name;
        // grantSalary, the paid amount, comes before salary in the arguments; swapping them swaps
        // the two totals.
        this.grantSalary = grantSalary;
        this.salary = salary;
        this.grantDate = grantDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getSalary() {
        return salary;
    }

    public double getGrantSalary() {
        return grantSalary;
    }

    public String getGrantDate() {
        return grantDate;
    }

    public int getIsExtend() {
        return isExtend;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRefuseTime() {
        return refuseTime;
    }
}

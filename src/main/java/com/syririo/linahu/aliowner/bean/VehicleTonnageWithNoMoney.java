/*
 * Holds an id, a tonnage label and two money amounts. It offers one constructor that sets all four
 * fields and one that sets only the id and label. Its string form is the label alone, so the money
 * values are carried but never shown through toString.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleTonnageWithNoMoney {

    private int id;
    private String vehicleTonnage;
    private double classMoney;
    private double driverSalary;

    /**
     * Use this constructor when the money values are known; the other one leaves them at zero.
     */
    public VehicleTonnageWithNoMoney(int id, String vehicleTonnage, double classMoney, double driverSalary) {
        this.id = id;
        this.vehicleTonnage = vehicleTonnage;
        this.classMoney = classMoney;
        this.driverSalary = driverSalary;
    }

    /**
     * classMoney and driverSalary keep their default of 0.0 here, so a later reader cannot tell an
     * unset amount from a real zero.
     */
    public VehicleTonnageWithNoMoney(int id, String vehicleTonnage) {
        this.id = id;
        this.vehicleTonnage = vehicleTonnage;
    }

    public double getClassMoney() {
        return classMoney;
    }

    public double getDriverSalary() {
        return driverSalary;
    }

    public int getId() {
        return id;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public void setClassMoney(double classMoney) {
        this.classMoney = classMoney;
    }

    public void setDriverSalary(double driverSalary) {
        this.driverSalary = driverSalary;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    /**
     * Ignores both money fields and returns only the label, which may be null.
     */
    @Override
    public String toString() {
        return this.vehicleTonnage;
    }
}

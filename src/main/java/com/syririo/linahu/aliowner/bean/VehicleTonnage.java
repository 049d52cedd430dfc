/*
 * Pairs a numeric id with a tonnage label and two money amounts. Its string form is the label
 * alone, so a widget that lists these objects through toString shows only the tonnage text.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleTonnage {

    private String vehicleTonnage;
    private int id;
    private double classMoney;
    private double driverSalary;

    /**
     * Sets only the id and the label. classMoney and driverSalary stay at 0.0 until their setters
     * are called.
     */
    public VehicleTonnage(int id, String vehicleTonnage) {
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
     * Returns the label unchanged, so an object built with a null label yields null here.
     */
    @Override
    public String toString() {
        return this.vehicleTonnage;
    }
}

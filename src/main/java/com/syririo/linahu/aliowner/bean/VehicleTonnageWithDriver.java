/*
 * Holds an id, a tonnage label, a class amount and a driver salary, all set at construction. Its
 * string form joins the label with the salary formatted by MoneyFormatter, so a list of these
 * shows each salary beside its tonnage.
 */
package com.syririo.linahu.aliowner.bean;

import com.syririo.linahu.aliowner.util.MoneyFormatter;

public class VehicleTonnageWithDriver {

    private String vehicleTonnage;
    private int id;
    private double classMoney;
    private double driverSalary;

    /**
     * Sets all four fields. There is no other constructor, so every instance carries explicit
     * money values.
     */
    public VehicleTonnageWithDriver(int id, String vehicleTonnage, double classMoney, double driverSalary) {
        this.id = id;
        this.vehicleTonnage = vehicleTonnage;
        this.classMoney = classMoney;
        this.driverSalary = driverSalary;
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
     * Joins the label, a fixed run of spaces, a wage label, a currency sign and MoneyFormatter's
     * text for driverSalary. classMoney is not shown. String concatenation turns a null label into
     * the text "null" rather than failing.
     */
    @Override
    public String toString() {
        return this.vehicleTonnage + "       工资：￥" + MoneyFormatter.format(driverSalary);
    }
}

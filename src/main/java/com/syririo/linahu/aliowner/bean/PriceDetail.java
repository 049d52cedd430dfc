/*
 * Holds one price line as independent fields: many money amounts, a distance, text for hire date,
 * time and descriptions, and a list of ToolsPrice entries. No method computes anything.
 * total_money, actual_money and down_payment are whatever the caller set, and nothing checks them
 * against component amounts such as freight_money or overtime_money. Unset doubles read 0.0, while
 * unset strings and the list read null.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

public class PriceDetail {
    private double actual_money;
    private double commander_money;
    /**
     * distance is a double with no unit or range enforced by this class.
     */
    private double distance;
    private double down_payment;
    private double driver_money;
    private double entry_exit_money;
    private double freight_money;
    /**
     * hire_date and hire_time are kept as unparsed Strings, so any format rules belong to whoever
     * fills them.
     */
    private String hire_date;
    private String hire_describe;
    private String hire_time;
    /**
     * overtime_describe and overtime_money are set separately, so the description is never built
     * from the amount.
     */
    private String overtime_describe;
    private double overtime_money;
    private double section_money;
    private double superlift_money;
    private double takuang_money;
    /**
     * total_money has no link to the other amounts here; a caller that changes one component must
     * update it separately.
     */
    private double total_money;
    /**
     * The toolsPrices setter stores the given list itself, so later changes to that list show
     * through getToolsPrices. A list that was never set is returned as null.
     */
    private List<ToolsPrice> toolsPrices;


    public double getActual_money() {
        return actual_money;
    }

    public double getCommander_money() {
        return commander_money;
    }

    public double getDistance() {
        return distance;
    }

    public double getDown_payment() {
        return down_payment;
    }

    public double getDriver_money() {
        return driver_money;
    }

    public double getEntry_exit_money() {
        return entry_exit_money;
    }

    public double getFreight_money() {
        return freight_money;
    }

    public String getHire_date() {
        return hire_date;
    }

    public String getHire_describe() {
        return hire_describe;
    }

    public String getHire_time() {
        return hire_time;
    }

    public String getOvertime_describe() {
        return overtime_describe;
    }

    public double getOvertime_money() {
        return overtime_money;
    }

    public double getSection_money() {
        return section_money;
    }

    public double getSuperlift_money() {
        return superlift_money;
    }

    public double getTakuang_money() {
        return takuang_money;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setActual_money(double actual_money) {
        this.actual_money = actual_money;
    }

    public void setCommander_money(double commander_money) {
        this.commander_money = commander_money;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDown_payment(double down_payment) {
        this.down_payment = down_payment;
    }

    public void setDriver_money(double driver_money) {
        this.driver_money = driver_money;
    }

    public void setEntry_exit_money(double entry_exit_money) {
        this.entry_exit_money = entry_exit_money;
    }

    public void setFreight_money(double freight_money) {
        this.freight_money = freight_money;
    }

    public void setHire_date(String hire_date) {
        this.hire_date = hire_date;
    }

    public void setHire_describe(String hire_describe) {
        this.hire_describe = hire_describe;
    }

    public void setHire_time(String hire_time) {
        this.hire_time = hire_time;
    }

    public void setOvertime_describe(String overtime_describe) {
        this.overtime_describe = overtime_describe;
    }

    public void setOvertime_money(double overtime_money) {
        this.overtime_money = overtime_money;
    }

    public void setSection_money(double section_money) {
        this.section_money = section_money;
    }

    public void setSuperlift_money(double superlift_money) {
        this.superlift_money = superlift_money;
    }

    public void setTakuang_money(double takuang_money) {
        this.takuang_money = takuang_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public List<ToolsPrice> getToolsPrices() {
        return toolsPrices;
    }

    public void setToolsPrices(List<ToolsPrice> toolsPrices) {
        this.toolsPrices = toolsPrices;
    }
}

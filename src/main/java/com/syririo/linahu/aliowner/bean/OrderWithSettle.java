/*
 * Carries an order number, a settlement time and a settlement amount as plain fields with getters
 * and setters. The time stays a String that is never parsed, and the amount is a double that reads
 * 0.0 until set.
 */
package com.syririo.linahu.aliowner.bean;

public class OrderWithSettle {
    private String order_number;
    private String settlement_time;
    private double settlement_money;

    public String getOrder_number() {
        return order_number;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    public double getSettlement_money() {
        return settlement_money;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setSettlement_time(String settlement_time) {
        this.settlement_time = settlement_time;
    }

    public void setSettlement_money(double settlement_money) {
        this.settlement_money = settlement_money;
    }
}

/*
 * Groups one rental search result: a FreightInfo in vehiclle, its Price, and separately stored
 * express fee and tax amounts.
 */
package com.syririo.linahu.aliowner.bean;

public class SearchResultWithRentCar {
    private FreightInfo vehiclle;
    private Price price;
    private double expressFee;

    public double getTaxPoint() {
        return taxPoint;
    }

    public void setTaxPoint(double taxPoint) {
        this.taxPoint = taxPoint;
    }

    /**
     * taxPoint and taxMoney are independent; nothing here computes one from the other or from
     * price.
     */
    private double taxPoint;

    public double getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(double taxMoney) {
        this.taxMoney = taxMoney;
    }

    private double taxMoney;

    public FreightInfo getVehiclle() {
        return vehiclle;
    }

    public void setVehiclle(FreightInfo vehiclle) {
        this.vehiclle = vehiclle;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }
}

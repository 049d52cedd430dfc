/*
 * Holds a price summary as plain fields: amounts, hire and pay type codes, vehicle details, and
 * two lists, one of FreightInfo and one of PriceDetail entries. No field is derived from another.
 * totalMoney, downPayment and bonusPoint are stored exactly as set and are not summed from prices.
 * Unset fields keep Java defaults, so both lists start as null rather than empty.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

public class Price {
    private double bonusPoint;
    private double downPayment;
    private int hireType;
    private int orderPayType;
    private String tonnageModel;
    private double totalMoney;
    /**
     * The accessors use the vehicelTypeName spelling, so callers must match it exactly.
     */
    private String vehicelTypeName;
    private int vehicleNum;
    private int vehicleType;
    /**
     * Both list setters keep the caller's list itself rather than a copy, and both getters return
     * that same list. Changes made through either side are therefore seen by the other.
     */
    private List<FreightInfo> freightInfoList;
    private List<PriceDetail> prices;

    public double getBonusPoint() {
        return bonusPoint;
    }

    public void setBonusPoint(double bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public int getHireType() {
        return hireType;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getVehicelTypeName() {
        return vehicelTypeName;
    }

    public void setVehicelTypeName(String vehicelTypeName) {
        this.vehicelTypeName = vehicelTypeName;
    }

    public int getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(int vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<FreightInfo> getFreightInfoList() {
        return freightInfoList;
    }

    public void setFreightInfoList(List<FreightInfo> freightInfoList) {
        this.freightInfoList = freightInfoList;
    }

    public List<PriceDetail> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceDetail> prices) {
        this.prices = prices;
    }
}

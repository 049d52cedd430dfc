/*
 * Pairs an incomemoney and a paymoney amount as doubles. Neither is derived from the other, and no
 * net figure is computed.
 */
package com.syririo.linahu.aliowner.bean;

public class TradeMoney {

    public double getIncomemoney() {
        return incomemoney;
    }

    public void setIncomemoney(double incomemoney) {
        this.incomemoney = incomemoney;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    private double incomemoney;
    private double paymoney;
}

/*
 * Holds the full record of one tax trade as shown on its detail screen: amount, balance,
 * description, way, time and several reference numbers, all read-only.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * Detail of one tax trade.
 */
public class TradeDetail {

    private int state;
    private int tr_type;
    private double money;
    /**
     * balance is a String while money is a double, so the two need different handling before any
     * arithmetic or formatting.
     */
    private String balance;
    private String describe;
    private String way;
    private String create_time;
    /**
     * The transaction, order and invoice numbers are Strings, so their text is kept exactly as
     * received.
     */
    private String transaction_number;
    private String order_number;
    private String invoice_no;
    private String account_name;

    public int getState() {
        return state;
    }

    public int getTr_type() {
        return tr_type;
    }

    public double getMoney() {
        return money;
    }

    public String getBalance() {
        return balance;
    }

    public String getDescribe() {
        return describe;
    }

    public String getWay() {
        return way;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTransaction_number() {
        return transaction_number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getAccount_name() {
        return account_name;
    }
}

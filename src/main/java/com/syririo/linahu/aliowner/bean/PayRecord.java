/*
 * Read-only down payment summary made of three totals and a list of ListBean entries, one per
 * payment; unset amounts read as 0.0.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

/**
 * Down payment detail of an order: the totals and the single payments.
 */
public class PayRecord {

    private double total_money;
    private double pay_money;
    /**
     * surplus_money is stored, not computed here from total_money and pay_money, so the three can
     * disagree by rounding.
     */
    private double surplus_money;
    /**
     * list is null when unset, so check it before iterating.
     */
    private List<ListBean> list;

    public double getTotal_money() {
        return total_money;
    }

    public double getPay_money() {
        return pay_money;
    }

    public double getSurplus_money() {
        return surplus_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One payment of the down payment.
     */
    public static class ListBean {

        private double money;
        /**
         * state is an int code and statusDesc a separate text field; this class links them in no
         * way.
         */
        private int state;
        private String statusDesc;
        /**
         * All three times are strings and need parsing for any date logic.
         */
        private String last_time;
        private String begin_time;
        private String end_time;

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLast_time() {
            return last_time;
        }

        public double getMoney() {
            return money;
        }

        public int getState() {
            return state;
        }

        public String getStatusDesc() {
            return statusDesc;
        }
    }
}

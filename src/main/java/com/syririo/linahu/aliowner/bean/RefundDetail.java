/*
 * Read-only refund record; unset ints and doubles read as 0 and strings as null.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * Refund detail of an order.
 */
public class RefundDetail {

    /**
     * refundType and refundProcess are int codes that this class does not interpret.
     */
    private int refundType;
    private String refundReason;
    private String refundExplain;
    private String refundAccount;
    private String applyDate;
    private int refundProcess;
    /**
     * The three amounts are doubles stored separately; moneyTotal is not computed here from the
     * others, so any check between them needs a tolerance.
     */
    private double refundMoney;
    private double deductMoney;
    private double moneyTotal;

    public int getRefundType() {
        return refundType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public int getRefundProcess() {
        return refundProcess;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public double getDeductMoney() {
        return deductMoney;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }
}

/*
 * Holds nine order counters as a mutable bean, one int per category; setters store values as given
 * and getters return them unchanged, with no total and no cross-check between counters.
 */
package com.syririo.linahu.aliowner.bean;

public class OrderCount {
    /**
     * Every counter is a primitive int, so a counter never set reads 0 and cannot be told apart
     * from a real zero; negative values are not rejected.
     */
    private int refundCount;
    private int settlementCount;
    private int unPaidCount;
    /**
     * unPaidWithSignCount is its own field, not derived from unPaidCount or unSignCount; setting
     * either of those leaves it unchanged.
     */
    private int unPaidWithSignCount;
    private int unSettlementCount;
    private int unSignCount;
    private int unSureCount;
    private int unWorkCount;
    private int workingCount;

    public int getRefundCount() {
        return refundCount;
    }

    public int getSettlementCount() {
        return settlementCount;
    }

    public int getUnPaidCount() {
        return unPaidCount;
    }

    public int getUnPaidWithSignCount() {
        return unPaidWithSignCount;
    }

    public int getUnSettlementCount() {
        return unSettlementCount;
    }

    public int getUnSignCount() {
        return unSignCount;
    }

    public int getUnSureCount() {
        return unSureCount;
    }

    public int getUnWorkCount() {
        return unWorkCount;
    }

    public int getWorkingCount() {
        return workingCount;
    }

    /**
     * Setters overwrite rather than add, so setRefundCount(3) after setRefundCount(2) leaves the
     * count at 3.
     */
    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setSettlementCount(int settlementCount) {
        this.settlementCount = settlementCount;
    }

    public void setUnPaidCount(int unPaidCount) {
        this.unPaidCount = unPaidCount;
    }

    public void setUnPaidWithSignCount(int unPaidWithSignCount) {
        this.unPaidWithSignCount = unPaidWithSignCount;
    }

    public void setUnSettlementCount(int unSettlementCount) {
        this.unSettlementCount = unSettlementCount;
    }

    public void setUnSignCount(int unSignCount) {
        this.unSignCount = unSignCount;
    }

    public void setUnSureCount(int unSureCount) {
        this.unSureCount = unSureCount;
    }

    public void setUnWorkCount(int unWorkCount) {
        this.unWorkCount = unWorkCount;
    }

    public void setWorkingCount(int workingCount) {
        this.workingCount = workingCount;
    }
}

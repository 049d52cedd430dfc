/*
 * Carries a Message and an int count for each of fourteen categories: info, order, pay, refund,
 * ally, delay, hire, invoice, notice, payment, platform, settlement, signOrder and wallet. Each
 * field is independent, so setting a Message leaves its count untouched. No method totals the
 * counts, so a caller that needs a sum must add all fourteen count getters itself.
 */
package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.Message;

public class MessageResponse {

    /**
     * Each Message field stays null until its setter runs, so a category absent from the data
     * reads back as null rather than as an empty Message, and callers need to check for null
     * before using it.
     */
    private Message infoMessage;
    private Message orderMessage;
    private Message payMessage;
    private Message refundMessage;
    private Message allyMessage;
    private Message delayMessage;
    private Message hireMessage;
    private Message invoiceMessage;
    private Message noticeMessage;
    private Message paymentMessage;
    private Message platformMessage;
    private Message settlementMessage;
    private Message signOrderMessage;
    private Message walletMessage;


    /**
     * The counts are primitive ints, so an unset count reads as 0 and cannot be told apart from an
     * explicit zero. Each count pairs with the Message field of the same prefix above.
     */
    private int infoMessageCount;
    /**
     * Spelled with a doubled e here and in its getter and setter, so the bean property is
     * orderMessageeCount, and any name-based mapping must use that exact spelling.
     */
    private int orderMessageeCount;
    private int payMessageCount;
    private int refundMessageCount;
    private int allyMessageCount;
    private int delayMessageCount;
    private int hireMessageCount;
    private int invoiceMessageCount;
    private int noticeMessageCount;
    private int paymentMessageCount;
    private int platformMessageCount;
    private int settlementMessageCount;
    private int signOrderMessageCount;
    private int walletMessageCount;

    /**
     * The getters run alphabetically by category rather than in field order. Each one returns its
     * own field only, with no fallback and no null check.
     */
    public Message getAllyMessage() {
        return allyMessage;
    }

    public int getAllyMessageCount() {
        return allyMessageCount;
    }

    public Message getDelayMessage() {
        return delayMessage;
    }

    public int getDelayMessageCount() {
        return delayMessageCount;
    }

    public Message getHireMessage() {
        return hireMessage;
    }

    public int getHireMessageCount() {
        return hireMessageCount;
    }

    public Message getInfoMessage() {
        return infoMessage;
    }

    public int getInfoMessageCount() {
        return infoMessageCount;
    }

    public Message getInvoiceMessage() {
        return invoiceMessage;
    }

    public int getInvoiceMessageCount() {
        return invoiceMessageCount;
    }

    public Message getNoticeMessage() {
        return noticeMessage;
    }

    public int getNoticeMessageCount() {
        return noticeMessageCount;
    }

    public Message getOrderMessage() {
        return orderMessage;
    }

    /**
     * Keeps the doubled e of its field, so a lookup of orderMessageCount will not find this
     * getter.
     */
    public int getOrderMessageeCount() {
        return orderMessageeCount;
    }

    public Message getPayMessage() {
        return payMessage;
    }

    public int getPayMessageCount() {
        return payMessageCount;
    }

    /**
     * payMessage and paymentMessage are separate categories with separate counts, and neither
     * getter falls back to the other.
     */
    public Message getPaymentMessage() {
        return paymentMessage;
    }

    public int getPaymentMessageCount() {
        return paymentMessageCount;
    }

    public Message getPlatformMessage() {
        return platformMessage;
    }

    public int getPlatformMessageCount() {
        return platformMessageCount;
    }

    public Message getRefundMessage() {
        return refundMessage;
    }

    public int getRefundMessageCount() {
        return refundMessageCount;
    }

    public Message getSettlementMessage() {
        return settlementMessage;
    }

    public int getSettlementMessageCount() {
        return settlementMessageCount;
    }

    public Message getSignOrderMessage() {
        return signOrderMessage;
    }

    public int getSignOrderMessageCount() {
        return signOrderMessageCount;
    }

    public Message getWalletMessage() {
        return walletMessage;
    }

    public int getWalletMessageCount() {
        return walletMessageCount;
    }

    /**
     * The setters store whatever they receive, including null Messages or negative counts, and
     * they touch no other field.
     */
    public void setAllyMessage(Message allyMessage) {
        this.allyMessage = allyMessage;
    }

    public void setAllyMessageCount(int allyMessageCount) {
        this.allyMessageCount = allyMessageCount;
    }

    public void setDelayMessage(Message delayMessage) {
        this.delayMessage = delayMessage;
    }

    public void setDelayMessageCount(int delayMessageCount) {
        this.delayMessageCount = delayMessageCount;
    }

    public void setHireMessage(Message hireMessage) {
        this.hireMessage = hireMessage;
    }

    public void setHireMessageCount(int hireMessageCount) {
        this.hireMessageCount = hireMessageCount;
    }

    public void setInfoMessage(Message infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setInfoMessageCount(int infoMessageCount) {
        this.infoMessageCount = infoMessageCount;
    }

    public void setInvoiceMessage(Message invoiceMessage) {
        this.invoiceMessage = invoiceMessage;
    }

    public void setInvoiceMessageCount(int invoiceMessageCount) {
        this.invoiceMessageCount = invoiceMessageCount;
    }

    public void setNoticeMessage(Message noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public void setNoticeMessageCount(int noticeMessageCount) {
        this.noticeMessageCount = noticeMessageCount;
    }

    public void setOrderMessage(Message orderMessage) {
        this.orderMessage = orderMessage;
    }

    /**
     * Matches the getter's doubled e, so reading and writing by property name stay consistent for
     * this one count.
     */
    public void setOrderMessageeCount(int orderMessageeCount) {
        this.orderMessageeCount = orderMessageeCount;
    }

    public void setPayMessage(Message payMessage) {
        this.payMessage = payMessage;
    }

    public void setPayMessageCount(int payMessageCount) {
        this.payMessageCount = payMessageCount;
    }

    public void setPaymentMessage(Message paymentMessage) {
        this.paymentMessage = paymentMessage;
    }

    public void setPaymentMessageCount(int paymentMessageCount) {
        this.paymentMessageCount = paymentMessageCount;
    }

    public void setPlatformMessage(Message platformMessage) {
        this.platformMessage = platformMessage;
    }

    public void setPlatformMessageCount(int platformMessageCount) {
        this.platformMessageCount = platformMessageCount;
    }

    public void setRefundMessage(Message refundMessage) {
        this.refundMessage = refundMessage;
    }

    public void setRefundMessageCount(int refundMessageCount) {
        this.refundMessageCount = refundMessageCount;
    }

    public void setSettlementMessage(Message settlementMessage) {
        this.settlementMessage = settlementMessage;
    }

    public void setSettlementMessageCount(int settlementMessageCount) {
        this.settlementMessageCount = settlementMessageCount;
    }

    public void setSignOrderMessage(Message signOrderMessage) {
        this.signOrderMessage = signOrderMessage;
    }

    public void setSignOrderMessageCount(int signOrderMessageCount) {
        this.signOrderMessageCount = signOrderMessageCount;
    }

    public void setWalletMessage(Message walletMessage) {
        this.walletMessage = walletMessage;
    }

    public void setWalletMessageCount(int walletMessageCount) {
        this.walletMessageCount = walletMessageCount;
    }
}

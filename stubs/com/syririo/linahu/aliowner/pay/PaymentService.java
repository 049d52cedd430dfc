package com.syririo.linahu.aliowner.pay;

/**
 * Stand-in for the payment SDKs (Alipay and WeChat Pay), which are not part of this build: it
 * takes no money and answers every payment as unpaid. Only a test's own call to setAnswerPaid can
 * make it answer paid.
 */
public final class PaymentService {

    private static boolean answerPaid;

    private PaymentService() {
    }

    /**
     * For tests only: true makes the following payments answer paid, false (the default) unpaid.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Asks the (stand-in) payment service to pay an order; true when it answers paid.
     */
    public static boolean pay(Object order) {
        return answerPaid;
    }
}

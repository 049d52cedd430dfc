package com.syririo.linahu.aliowner.bean;

/**
 * The date range in which a refund date can be chosen.
 */
public class RefundDateSection {

    /**
     * Only the start of the range is held; it stays null if absent.
     */
    private String begin_time;

    public String getBegin_time() {
        return begin_time;
    }
}

package com.syririo.linahu.aliowner.bean.response;

/**
 * Number of unread messages.
 */
public class AllMessageCountResponse {

    /**
     * 0 when the data has no count.
     */
    private int count;

    public int getCount() {
        return count;
    }
}

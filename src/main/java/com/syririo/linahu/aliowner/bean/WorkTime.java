package com.syririo.linahu.aliowner.bean;

/**
 * Work time of an order.
 */
public class WorkTime {

    /**
     * Null when the data has no data key.
     */
    private WorkTimeDay data;

    public WorkTimeDay getData() {
        return data;
    }
}

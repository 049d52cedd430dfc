package com.syririo.linahu.aliowner.event;

/**
 * Search for the not-yet-appealed orders list: user name and a date range (yyyy-MM-dd).
 */
public class OrderFilterEvent {

    private final String userName;
    private final String startDate;
    private final String endDate;

    /**
     * Dates stay strings: nothing here checks the yyyy-MM-dd form or that startDate is not after
     * endDate.
     */
    public OrderFilterEvent(String userName, String startDate, String endDate) {
        this.userName = userName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}

/*
 * Declares the two requests the history screen makes: one page of filtered salary history, and the
 * driver list.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface SalaryHistoryPresenter extends BasePresenter<HistorySalaryView> {
    void fetchHistory(boolean firstPage, int page, int pageSize, int type, String time, int driverId, int state);
    void fetchDrivers();
}

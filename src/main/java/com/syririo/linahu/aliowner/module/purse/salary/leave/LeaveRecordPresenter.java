/*
 * loadRecords fetches leave records for an id and a date, and fresh decides whether the full
 * loading view is shown first.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface LeaveRecordPresenter extends BasePresenter<LeaveRecordContract> {
    void loadRecords(boolean fresh, int id, String date);
}

package com.syririo.linahu.aliowner.module.leave.driver;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the driver's leave requests and sends a new one.
 */
interface LeaveDriverPresenter extends BasePresenter<LeaveDriverContractView> {

    /**
     * When loading is true, the loading state is shown first. The view passes false on a refresh
     * and after a new request. page and pageSize go to the server unchanged.
     */
    void loadLeaves(boolean loading, int page, int pageSize);

    /**
     * The body carries leaveBeginDate and leaveEndDate (yyyy-MM-dd) and reason.
     */
    void applyLeave(JsonObject params);
}

/*
 * Declares the operations the view calls: a paged load of drivers filtered by status, plus
 * cancel-invite and delete requests that take ready-built JSON parameters.
 */
package com.syririo.linahu.aliowner.module.driver.list;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface DriverListPresenter extends BasePresenter<DriverListViewContract> {
    void loadDrivers(boolean showLoading,int page,int pageSize,int status);
    void cancelInvite(JsonObject params);
    void deleteDriver(JsonObject params);
}

/*
 * Presenter contract for the work record screen: loads a driver's records page by page and deletes
 * a record from a JSON body.
 */
package com.syririo.linahu.aliowner.module.driver.workrecord;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface WorkRecordPresenter extends BasePresenter<WorkRecordViewContract> {

    void loadRecords(boolean showLoading, int page, int pageSize, int driverId);
    void deleteRecord(JsonObject jsonObject);
}

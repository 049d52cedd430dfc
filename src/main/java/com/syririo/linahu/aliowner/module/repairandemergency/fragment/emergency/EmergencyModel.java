/*
 * Declares the contract for loading one page of emergency records and deleting a record, bound to
 * an EmergencyListView.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface EmergencyModel extends BasePresenter<EmergencyListView> {
    void loadEmergencies(boolean refreshStatus,int pageNumber,int pageSize);
    void deleteEmergency(JsonObject params);
}

/*
 * Operations the repair list screen needs from its model: fetching one page of repairs and
 * deleting one record.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface RepairModel extends BasePresenter<EquipmentFeeDeductView> {
  void fetchRepairs(boolean showLoading, int page, int limit);

  void deleteRepair(JsonObject params);
}

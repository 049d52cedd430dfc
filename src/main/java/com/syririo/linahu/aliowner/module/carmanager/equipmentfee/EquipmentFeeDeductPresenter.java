/*
 * Presenter contract that fetches one page of a vehicle's orders, optionally showing the loading
 * screen.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface EquipmentFeeDeductPresenter extends BasePresenter<EquipmentFeeDeductView> {
    void loadRecords(boolean isShow, int pageIndex, int pageSize, long vehicleId);
}

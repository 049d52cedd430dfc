/*
 * Presenter contract for the open-vehicle page: load a vehicle's details, and open it.
 */
package com.syririo.linahu.aliowner.module.carmanager.opencar;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface OpenCarPresenter extends BasePresenter<OpenCarContractView> {
    void loadDetail(boolean show,int vehicleId);
    void openCar(int vehicleId);
}

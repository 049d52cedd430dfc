/*
 * Contract for loading drivers filtered by vehicle type and for submitting a driver assignment,
 * bound to a DistributeDriverMvpView through BasePresenter.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface DistributeDriverPresenter extends BasePresenter<DistributeDriverMvpView>{

    void loadDrivers(boolean isShowProgress, int type);

    void assignDriver(JsonObject params);
}

/*
 * Callbacks the presenter uses to drive the form: delivering tonnage lists and loaded detail,
 * toggling loading, reporting success, and handing over subscriptions so the view disposes them.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface WaJiEnterViewContract extends BaseView {
    void showTonnages(List<VehicleTonnage> tonnages);
    void addDisposable(Disposable d);
    void hideLoading();
    void showLoading();
    void onEnterSuccess(EnterResponse enterResponse);

    void showVehicleDigging(VehicleDigging vehicleDigging);
}

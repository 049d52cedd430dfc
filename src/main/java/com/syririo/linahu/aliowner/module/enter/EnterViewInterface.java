/*
 * Lets the presenter push fetched counts into the screen and pass over its requests so the screen
 * can cancel them.
 */
package com.syririo.linahu.aliowner.module.enter;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface EnterViewInterface extends BaseView {
    void showVehicleCounts(List<VehicleWithCount> vehicleWithCountList);
    void addDisposable(Disposable d);
}

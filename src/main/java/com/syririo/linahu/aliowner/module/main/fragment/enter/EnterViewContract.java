/*
 * View side of the entry screen: it receives per-type vehicle counts and keeps request
 * subscriptions so it can release them.
 */
package com.syririo.linahu.aliowner.module.main.fragment.enter;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface EnterViewContract extends BaseView {
    void showVehicleCounts(List<VehicleWithCount> vehicleCounts);

    void addDisposable(Disposable disposable);

}

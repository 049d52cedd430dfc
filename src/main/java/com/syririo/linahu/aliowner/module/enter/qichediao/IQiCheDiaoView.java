/*
 * Declares what the presenter can do to its view: show or hide a loading indicator, show a
 * vehicle, the tonnage list or a submit result, and take ownership of subscriptions.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTruck;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface IQiCheDiaoView extends BaseView {

    void showLoading();

    void hideLoading();

    void showVehicle(VehicleTruck vehicleTruck);

    void showSubmitResult(EnterResponse enterResponse);

    void addDisposable(Disposable disposable);

    void showTonnages(List<VehicleTonnage> tonnageList);
}

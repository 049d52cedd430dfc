/*
 * Callbacks the presenter uses to drive the screen: show loaded VehicleData, hand over RxJava
 * disposables, toggle a loading indicator and close the screen.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleData;

import io.reactivex.disposables.Disposable;

interface ModifyLDDView extends BaseView {
    void showVehicleData(VehicleData vehicleData);
    void addDisposable(Disposable d);
    void showLoading();
    void hideLoading();
    void finishView();
}

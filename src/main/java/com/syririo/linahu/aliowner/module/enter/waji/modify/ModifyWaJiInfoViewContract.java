/*
 * Lists what the vehicle edit presenter calls on its screen: showing fetched data, toggling
 * loading, registering subscriptions and reporting a successful submit.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleData;

import io.reactivex.disposables.Disposable;

interface ModifyWaJiInfoViewContract extends BaseView {

    void showVehicleData(VehicleData vehicleData);

    void addDisposable(Disposable disposable);

    void showLoading();

    void hideLoading();

    void onSubmitSuccess();

}

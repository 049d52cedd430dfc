/*
 * Lists what the presenter may call back on the view: show the loaded vehicle, register
 * disposables, show or hide progress, and finish after success.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleData;

import io.reactivex.disposables.Disposable;

interface ModifyQCDInfoViewContract extends BaseView {
    void showVehicleData(VehicleData data);


    void addDisposable(Disposable disposable);

    void hideProgress();

    void showProgress();

    void finishWithSuccess();
}

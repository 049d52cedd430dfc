/*
 * Callbacks the presenter can invoke on the view: hand over a loaded vehicle record, register
 * subscriptions that are disposed when the view is destroyed, toggle the loading dialog, and
 * report a finished modification.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehicleData;

import io.reactivex.disposables.Disposable;

interface ModifyTDInfoUi extends BaseView {
    void setVehicleData(VehicleData vehicle);

    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();

    void onModifySuccess();
}

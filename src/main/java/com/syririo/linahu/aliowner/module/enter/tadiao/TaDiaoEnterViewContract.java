/*
 * Callbacks the presenter uses to drive the entry screen: listing models for the picker, filling
 * the form and detail figures of a record being edited, toggling loading, reporting success, and
 * handing over subscriptions to be disposed with the screen.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.TowerDetail;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.VehicleTower;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface TaDiaoEnterViewContract extends BaseView {
    void onEnterSuccess(EnterResponse enterResponse);

    void showTowerDetail(TowerDetail towerDetail);

    void fillTowerInfo(VehicleTower vehicleTower);

    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();

    void showTonnageList(List<VehicleTonnage> tonnages);
}

/*
 * Lists what a presenter can ask of the vehicle entry screen: show an entry result, crane details
 * or a tonnage list, toggle a loading indicator, and tie requests to the screen's lifetime.
 */
package com.syririo.linahu.aliowner.module.enter.vehicle;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.EnterResponse;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface LvDaiDiaoContractView extends BaseView {

    void showEnterResult(EnterResponse enterResponse);
    void showCrane(VehicleCrawlerCrane crane);
    void showTonnages(List<VehicleTonnage> tonnages);

    /**
     * Registers a request so it is disposed of with the screen.
     */
    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();
}

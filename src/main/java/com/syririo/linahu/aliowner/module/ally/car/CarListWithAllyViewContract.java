/*
 * Calls the presenter may make on the car-list screen: delivering pages and tonnage options,
 * updating the total page count, switching status states, showing or hiding the progress dialog,
 * stopping the spinners and taking request disposables.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AllyCar;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithAllyCar;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface CarListWithAllyViewContract extends BaseView {
    void showList(List<AllyCar> data);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);

    void showNoNetwork();

    void showLoading();

    void hideLoadingDialog();

    void showLoadingDialog();

    void showTonnageOptions(List<VehicleTonnageWithAllyCar> tonnageTypes);

    void stopRefreshing();
}

package com.syririo.linahu.aliowner.module.carmanager.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Vehicle;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the car-list presenter makes: status views, paging, the progress dialog, the loaded
 * vehicles and the reloads after a change.
 */
interface CarListUi extends BaseView {

    void refreshData();

    void reloadData();

    void showLoadingView();

    void showProgress();

    void finishRefreshing();

    void onCarDeleted();

    void showNoNetworkView();

    void hideProgress();

    void showVehicles(List<Vehicle> vehicles);

    void addDisposable(Disposable disposable);

    void showErrorView();

    void setTotalPage(int totalPage);
}

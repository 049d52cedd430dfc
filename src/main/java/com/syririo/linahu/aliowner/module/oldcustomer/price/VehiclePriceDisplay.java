/*
 * Callbacks the presenter uses to drive the price screen: list data and page count, status pages,
 * loading dialogs, tonnage choices, and ending a refresh or the edit dialog. addDisposable hands
 * each request over so the screen can dispose it.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface VehiclePriceDisplay extends BaseView {
    void showError();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showPrices(List<VehiclePrice> prices);

    void showNoNetwork();

    void showLoading();

    void hideProgress();

    void showProgress();

    void showTonnages(List<VehicleTonnage> data);

    void finishRefresh();

    void dismissEditDialog();
}

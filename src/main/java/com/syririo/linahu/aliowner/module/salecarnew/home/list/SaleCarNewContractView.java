package com.syririo.linahu.aliowner.module.salecarnew.home.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.SaleCarNew;
import com.syririo.linahu.aliowner.bean.SellerInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the car-market presenter makes: status view, paging, the progress dialog, the loaded cars
 * and a car's seller.
 */
interface SaleCarNewContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    /**
     * Set from each list response, always before showCars.
     */
    void setTotalPage(int totalPage);

    void showCars(List<SaleCarNew> cars);

    /**
     * Gets the seller of the tapped car; the view dials the seller's mobile.
     */
    void showSeller(SellerInfo sellerInfo);

    void addDisposable(Disposable disposable);
}

package com.syririo.linahu.aliowner.module.salecarnew;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.SaleCarNew;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the my-cars-on-sale presenter makes: status view, paging, the progress dialog, the loaded
 * cars and the reload after a delete.
 */
interface MySaleCarsContractView extends BaseView {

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
     * Called after a delete succeeds, so the list loads again.
     */
    void reload();

    void addDisposable(Disposable disposable);
}

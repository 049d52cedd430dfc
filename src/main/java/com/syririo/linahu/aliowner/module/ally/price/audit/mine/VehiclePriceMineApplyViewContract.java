package com.syririo.linahu.aliowner.module.ally.price.audit.mine;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the presenter makes on the list of my own price applies: status view, paging, the progress
 * dialog and the loaded applies.
 */
interface VehiclePriceMineApplyViewContract extends BaseView {

    void finishRefresh();

    void refreshList();

    void showLoading();

    void hideProgressDialog();

    void showProgressDialog();

    void showNoNetwork();

    void showData(List<VehiclePriceWithApply> list);

    /**
     * Running requests are handed over so the screen can dispose of them when it closes.
     */
    void addDisposable(Disposable disposable);

    void showError();

    /**
     * Page count that comes with the loaded applies; it limits the pages the list asks for.
     */
    void setTotalPage(int totalPage);
}

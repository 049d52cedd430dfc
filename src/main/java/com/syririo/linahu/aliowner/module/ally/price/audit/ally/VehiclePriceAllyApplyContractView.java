package com.syririo.linahu.aliowner.module.ally.price.audit.ally;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the model makes on the allies' price-apply list: status view, paging, the loading dialog
 * and the loaded applies.
 */
interface VehiclePriceAllyApplyContractView extends BaseView {

    void finishRefreshing();

    void reloadData();

    void showLoading();

    void dismissLoadingDialog();

    void showLoadingDialog();

    void showNoNetwork();

    void showList(List<VehiclePriceWithApply> list);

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
